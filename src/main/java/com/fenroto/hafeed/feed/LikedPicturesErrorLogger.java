package com.fenroto.hafeed.feed;

import b.b.d.f;

/**
 * Stateless error callback shared through INSTANCE by the liked-pictures database subscription.
 */
final class LikedPicturesErrorLogger<T> implements f<Throwable> {
    public static final LikedPicturesErrorLogger INSTANCE = new LikedPicturesErrorLogger();

    @Override
    public final void a(Throwable it) {
        it.getStackTrace();
    }
}
