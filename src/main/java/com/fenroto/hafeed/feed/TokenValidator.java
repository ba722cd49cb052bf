/*
 * Predicate for LikeResponse that lets successful responses through and throws an Exception with
 * the message "token is not valid" for all others, so it never returns false.
 */
package com.fenroto.hafeed.feed;

import io.reactivex.functions.Predicate;

import com.fenroto.hafeed.data.network.response.LikeResponse;

final class TokenValidator implements Predicate<LikeResponse> {
    public static final TokenValidator INSTANCE = new TokenValidator();

    @Override
    public final boolean test(LikeResponse it) {
        boolean success = it.isSuccess();
        if (!success)
            throw sneakyThrow(new Exception("token is not valid"));
        return success;
    }

    // Throws a checked exception from a callback that does not declare it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is unchecked, so the checked Exception is thrown as it is.
        throw (E) thrown;
    }
}
