package com.fenroto.hafeed.data.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.fenroto.hafeed.data.database.dao.FeedDao;
import com.fenroto.hafeed.data.database.dao.LikedFeedDao;
import com.fenroto.hafeed.data.database.dao.PictureDao;
import com.fenroto.hafeed.data.database.dao.ProfileDao;
import com.fenroto.hafeed.data.database.model.Picture;
import com.fenroto.hafeed.data.database.model.Profile;

/**
 * Local cache of the signed-in profile and of the pictures seen in the feed and the liked feed.
 * Room's compiler writes the implementation.
 */
@Database(entities = {Picture.class, Profile.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ProfileDao profileDao();

    public abstract PictureDao pictureDao();

    public abstract FeedDao feedDao();

    public abstract LikedFeedDao likedFeedDao();
}
