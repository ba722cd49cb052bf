package com.fenroto.hafeed.feed;

import b.b.d.f;

/**
 * Stateless error callback shared through INSTANCE by local like updates.
 */
final class LikeErrorLogger<T> implements f<Throwable> {
    public static final LikeErrorLogger INSTANCE = new LikeErrorLogger();

    @Override
    public final void a(Throwable it) {
        it.getStackTrace();
    }
}
