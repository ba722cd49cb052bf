package com.fenroto.hafeed.feed;

import b.b.d.p;

import com.fenroto.hafeed.data.network.response.AuthResponse;

final class SuccessfulAuthPredicate<T> implements p<AuthResponse> {
    public static final SuccessfulAuthPredicate INSTANCE = new SuccessfulAuthPredicate();

    @Override
    public final boolean a(AuthResponse it) {
        c.c.b.c_2.b(it, "it");
        // Only responses that report success go on to have their profile stored.
        return it.isSuccess();
    }
}
