/*
 * Shared stateless RxJava error callback that prints the stack trace when the local row update
 * after a like fails.
 */
package com.fenroto.hafeed.feed;

import io.reactivex.functions.Consumer;

final class LikeErrorLogger implements Consumer<Throwable> {
    public static final LikeErrorLogger INSTANCE = new LikeErrorLogger();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
