package com.fenroto.hafeed.feed;

import io.reactivex.functions.Function;

import com.fenroto.hafeed.data.network.response.LikedPicturesResponse;
import com.fenroto.hafeed.data.network.response.PictureFeedResponse;

/**
 * Stateless mapper shared via INSTANCE: takes the page of pictures out of a liked-pictures
 * response.
 */
final class ResponseExtractor implements Function<LikedPicturesResponse, PictureFeedResponse> {
    public static final ResponseExtractor INSTANCE = new ResponseExtractor();

    public final PictureFeedResponse extractPictureFeed(LikedPicturesResponse it) {
        return it.getLikes();
    }

    @Override
    public PictureFeedResponse apply(LikedPicturesResponse o) {
        return extractPictureFeed(o);
    }
}
