package com.fenroto.hafeed.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.fenroto.hafeed.data.database.model.Profile;

import io.reactivex.Single;

/**
 * getProfile fails with EmptyResultSetException while nobody is signed in.
 */
@Dao
public interface ProfileDao {
    @Query("DELETE FROM profile")
    void deleteAll();

    /**
     * REPLACE overwrites a stored profile that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Profile profile);

    /**
     * With no ORDER BY, it is not fixed which row is returned if several profiles are stored.
     */
    @Query("SELECT * FROM profile LIMIT 1")
    Single<Profile> getProfile();
}
