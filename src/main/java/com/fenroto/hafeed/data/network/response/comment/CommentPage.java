/*
 * One page of a picture's comments, parsed by Gson, with current and last page numbers; comparing
 * them tells whether loadMore can fetch another page.
 */
package com.fenroto.hafeed.data.network.response.comment;

import com.fenroto.hafeed.data.database.model.Comment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentPage {

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<Comment> getData() {
        return data;
    }

    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("last_page")
    private int lastPage;

    @SerializedName("data")
    private List<Comment> data;

}
