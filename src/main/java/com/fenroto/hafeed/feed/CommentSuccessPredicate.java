package com.fenroto.hafeed.feed;

import io.reactivex.functions.Predicate;

import com.fenroto.hafeed.data.network.response.comment.CommentResponse;

// Fails the chain when the server rejects the token
final class CommentSuccessPredicate implements Predicate<CommentResponse> {
    public static final CommentSuccessPredicate INSTANCE = new CommentSuccessPredicate();

    @Override
    public final boolean test(CommentResponse it) {
        // Never returns false. A failed response throws with the message the error consumers match
        // by text, and a successful one returns true.
        if(!it.isSuccess()) throw sneakyThrow(new Exception("token is not valid"));
        else return it.isSuccess();
    }

    // Rethrows any throwable without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
