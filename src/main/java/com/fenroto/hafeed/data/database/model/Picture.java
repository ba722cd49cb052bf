/*
 * Room row of the pictures table and Gson model for one feed picture, filled field by field
 * through its getters and setters. Identity rests on id alone, so equals and hashCode ignore the
 * url, dates, like count and liked flag.
 */
package com.fenroto.hafeed.data.database.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "pictures")
public final class Picture {
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("url")
    private String url;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("likes")
    private int likes;
    @SerializedName("liked")
    private boolean liked;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setLiked(boolean liked) {
        this.liked = liked;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setLikes(int likes) {
        this.likes = likes;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final int getLikes() {
        return this.likes;
    }

    public final boolean isLiked() {
        return this.liked;
    }

    /**
     * A picture is the same picture whatever its like state: the feed, the liked feed and the
     * table match rows by id.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Picture && ((Picture) other).id == id;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode in step with equals: picture 42 hashes to 42 whatever
        // its likes, so hash sets and maps hold one entry per id.
        return id;
    }
}
