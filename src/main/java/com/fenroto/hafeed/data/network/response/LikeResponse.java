package com.fenroto.hafeed.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the count that PicturePresenter shows after toggling a like.
 */
public class LikeResponse {

    public boolean isSuccess() {
        return success;
    }

    @SerializedName("success")
    private boolean success;

    @SerializedName("likes")
    private int likes;

    public int getLikes() {
        return likes;
    }
}
