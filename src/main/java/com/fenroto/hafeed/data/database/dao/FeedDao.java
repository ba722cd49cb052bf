package com.fenroto.hafeed.data.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

@Dao
public interface FeedDao {
    /**
     * Clears the liked flag on every row without deleting any row.
     */
    @Query("UPDATE pictures SET liked = 0")
    void resetLikes();
}
