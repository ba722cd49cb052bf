/*
 * Gson wrapper for the comment list endpoint: a success flag and one CommentPage of comments with
 * paging numbers.
 */
package com.fenroto.hafeed.data.network.response.comment;

import com.google.gson.annotations.SerializedName;

public class CommentListResponse {

    public boolean isSuccess() {
        return success;
    }

    public CommentPage getComments() {
        return comments;
    }

    @SerializedName("success")
    private boolean success;

    @SerializedName("comments")
    private CommentPage comments;


}
