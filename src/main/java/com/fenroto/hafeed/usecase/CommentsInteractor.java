/*
 * Turns comment requests into repository calls that carry the current profile token. Each
 * operation first fetches the profile, then calls the repository with its token, or with "0" when
 * the fetch fails. Results and loading state come back through the repository's subjects, not
 * through the calls' return values. The last picture given to loadComments is remembered, so
 * reloadComments and loadMoreComments act on it.
 */
package com.fenroto.hafeed.usecase;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.fenroto.hafeed.data.database.model.Comment;
import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.CommentsRepository;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CommentsInteractor {

    private final CommentsRepository commentsRepository;
    private final AuthRepository authRepository;

    /**
     * Written only by loadComments and read by reloadComments and loadMoreComments, so it is
     * shared by every caller of this single instance. Example: loadComments(7), then
     * postComment(9, ...), then reloadComments() reloads picture 7.
     */
    private int pictureId;

    @Inject
    public CommentsInteractor(CommentsRepository commentsRepository, AuthRepository authRepository) {
        Intrinsics.checkParameterIsNotNull(commentsRepository, "commentsRepository");
        Intrinsics.checkParameterIsNotNull(authRepository, "authRepository");
        this.commentsRepository = commentsRepository;
        this.authRepository = authRepository;
    }

    // Passes the profile token to the callback, or "0" when the profile cannot be loaded.
    private Disposable subscribeToProfile(kotlin.jvm.functions.Function1<? super String, Unit> onToken) {
        // After the callback runs with "0", the error still reaches subscribe(), which has no
        // error callback, so RxJava passes it to the global handler that App sets.
        return authRepository.fetchProfile()
                .doOnSuccess((profile) -> {
                    onToken.invoke(profile.getToken());
                })
                .doOnError(it -> onToken.invoke("0"))
                .subscribe();
    }

    public BehaviorSubject<Boolean> isRefreshing() {
        return commentsRepository.observeLoading();
    }

    public BehaviorSubject<ArrayList<Comment>> loadComments(int pictureId) {
        this.pictureId = pictureId;
        subscribeToProfile(it -> {
            commentsRepository.loadComments(pictureId, it);
            return Unit.INSTANCE;
        });
        // Returned at once; comments arrive in the subject whenever the token-dependent load
        // completes.
        return commentsRepository.observeComments(pictureId);
    }

    public void postComment(int pictureId, String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        subscribeToProfile(it -> {
            // A null token fails here, inside the callback, so addComment is never called with
            // null.
            Intrinsics.checkParameterIsNotNull(it, "it");
            commentsRepository.addComment(pictureId, text, it);
            return Unit.INSTANCE;
        });
    }

    public final void loadCommentsForToken(String googleIdToken, int pictureId) {
        Intrinsics.checkParameterIsNotNull(googleIdToken, "googleIdToken");
        authRepository.loginWithGoogle(googleIdToken)
                .doOnSuccess((profile) -> {
                    commentsRepository.loadComments(pictureId, profile.getToken());
                })
                .doOnError(it -> {
                    // A failed Google login is thrown again from inside doOnError; subscribe() has
                    // no error callback, so the failure goes to RxJava's global error handler
                    // rather than back to the caller.
                    throw rethrow(it);
                })
                .subscribe();
    }

    public void reloadComments() {
        subscribeToProfile(it -> {
            commentsRepository.loadComments(pictureId, it);
            return Unit.INSTANCE;
        });
    }

    /**
     * Uses pictureId, so loadComments should run first. Without it, picture 0 is requested.
     */
    public void loadMoreComments() {
        subscribeToProfile(it -> {
            commentsRepository.loadNextPage(pictureId, it);
            return Unit.INSTANCE;
        });
    }

    public BehaviorSubject<Boolean> isTokenValid() {
        return commentsRepository.observeTokenValidity();
    }

    // Rethrows any throwable unchanged, without wrapping it in a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
