/*
 * One page of pictures as parsed by Gson, with current and last page numbers; current 3 with last
 * 3 means no further page exists.
 */
package com.fenroto.hafeed.data.network.response;

import com.fenroto.hafeed.data.database.model.Picture;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PictureFeedResponse {

    @SerializedName("data")
    private List<Picture> data;

    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("last_page")
    private int lastPage;

    public List<Picture> getData() {
        return data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }
}
