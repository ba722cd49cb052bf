package com.fenroto.hafeed.feed;

import io.reactivex.functions.Function;

import com.fenroto.hafeed.data.network.response.LikedPicturesResponse;
import com.fenroto.hafeed.data.network.response.PictureFeedResponse;

/**
 * Stateless mapper shared via INSTANCE. It casts its input to LikedPicturesResponse, so any other
 * type throws ClassCastException.
 */
final class ResponseExtractor<T, R> implements Function<T, R> {
    public static final ResponseExtractor INSTANCE = new ResponseExtractor();

    public final PictureFeedResponse extractPictureFeed(LikedPicturesResponse it) {
        return it.getLikes();
    }

    @Override
    public Object apply(Object o) {
        return extractPictureFeed((LikedPicturesResponse) o);
    }
}
