/*
 * Shared stateless RxJava error callback that prints the stack trace of each throwable it
 * receives.
 */
package com.fenroto.hafeed.feed;

import io.reactivex.functions.Consumer;

final class FeedErrorLogger implements Consumer<Throwable> {
    public static final FeedErrorLogger INSTANCE = new FeedErrorLogger();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
