/*
 * Gson wrapper for the add-comment endpoint: a success flag and the stored comment under
 * "comment_obj", null when that key is absent.
 */
package com.fenroto.hafeed.data.network.response.comment;

import com.fenroto.hafeed.data.database.model.Comment;
import com.google.gson.annotations.SerializedName;

public class CommentResponse {

    public Comment getCommentObj() {
        return commentObj;
    }

    public boolean isSuccess() {
        return success;
    }

    @SerializedName("success")
    private boolean success;

    @SerializedName("comment_obj")
    private Comment commentObj;
}
