package com.fenroto.hafeed.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.fenroto.hafeed.data.database.model.Picture;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * The streams emit again after every change of the table, newest picture first, as the server
 * orders them.
 */
@Dao
public interface PictureDao {
    /**
     * REPLACE overwrites a row with an existing key instead of failing, so pictures fetched again
     * update in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Picture> pictures);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Picture picture);

    /**
     * Sorts by highest id first.
     */
    @Query("SELECT * FROM pictures ORDER BY id DESC")
    Flowable<List<Picture>> getAllPictures();

    @Query("SELECT * FROM pictures WHERE liked = 1 ORDER BY id DESC")
    Flowable<List<Picture>> getLikedPictures();

    /**
     * Room's Single fails with EmptyResultSetException when no row has this id.
     */
    @Query("SELECT * FROM pictures WHERE id = :id")
    Single<Picture> getPictureById(int id);
}
