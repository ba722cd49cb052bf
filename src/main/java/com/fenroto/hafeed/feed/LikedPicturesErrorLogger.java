/*
 * Shared stateless RxJava error callback that prints the stack trace when observing cached liked
 * pictures fails.
 */
package com.fenroto.hafeed.feed;

import io.reactivex.functions.Consumer;

final class LikedPicturesErrorLogger implements Consumer<Throwable> {
    public static final LikedPicturesErrorLogger INSTANCE = new LikedPicturesErrorLogger();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
