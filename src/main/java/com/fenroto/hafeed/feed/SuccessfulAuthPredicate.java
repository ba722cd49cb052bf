/*
 * Keeps an auth response only when it reports success; requestAuth turns a dropped response into
 * an error.
 */
package com.fenroto.hafeed.feed;

import io.reactivex.functions.Predicate;

import com.fenroto.hafeed.data.network.response.AuthResponse;

final class SuccessfulAuthPredicate implements Predicate<AuthResponse> {
    public static final SuccessfulAuthPredicate INSTANCE = new SuccessfulAuthPredicate();

    @Override
    public final boolean test(AuthResponse it) {
        return it.isSuccess();
    }
}
