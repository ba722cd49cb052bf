package com.fenroto.hafeed.feed;

import b.b.d.f;

/**
 * Stateless error callback shared through INSTANCE by the cached-picture subscription.
 */
final class FeedErrorLogger<T> implements f<Throwable> {
    public static final FeedErrorLogger INSTANCE = new FeedErrorLogger();

    @Override
    public final void a(Throwable it) {
        it.getStackTrace();
    }
}
