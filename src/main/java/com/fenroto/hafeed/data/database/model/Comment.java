package com.fenroto.hafeed.data.database.model;

import com.google.gson.annotations.SerializedName;

/**
 * One comment as the server sends it. createdAt is the raw "yyyy-MM-dd HH:mm:ss" string.
 */
public final class Comment {
    @SerializedName("post_id")
    private int postId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("text")
    private String commentText;
    @SerializedName("created_at")
    private String createdAt;

    public final int getPostId() {
        return postId;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getCommentText() {
        return commentText;
    }

    public final String getCreatedAt() {
        return createdAt;
    }
}
