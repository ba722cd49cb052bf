package com.fenroto.hafeed.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

@Dao
public interface LikedFeedDao {
    /**
     * Removes liked rows from the shared pictures table. Unliked rows stay cached.
     */
    @Query("DELETE FROM pictures WHERE liked = 1")
    void deleteAll();
}
