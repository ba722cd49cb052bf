/*
 * Gson wrapper for the liked-pictures endpoint, whose page of pictures sits under the "likes" key.
 */
package com.fenroto.hafeed.data.network.response;

import com.google.gson.annotations.SerializedName;

public class LikedPicturesResponse {

    public boolean isSuccess() {
        return success;
    }

    @SerializedName("success")
    private boolean success;

    @SerializedName("likes")
    private PictureFeedResponse likes;

    public PictureFeedResponse getLikes() {
        return likes;
    }
}
