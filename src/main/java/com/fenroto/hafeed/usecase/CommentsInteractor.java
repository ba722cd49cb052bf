package com.fenroto.hafeed.usecase;

import b.b.b.b_2;
import b.b.d.f;
import b.b.j.a_2;

import c.c.b.c_2;
import c.d_2;

import com.fenroto.hafeed.data.database.model.Comment;
import com.fenroto.hafeed.data.database.model.Profile;
import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.CommentsRepository;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs every comment request with the current profile's token.
 */
@Singleton
public final class CommentsInteractor {

    private final CommentsRepository commentsRepository;
    private final AuthRepository authRepository;

    /**
     * Holds the pictureId from the last loadComments call and is 0 before the first one.
     * reloadComments and loadMoreComments both reuse it.
     */
    private int page;

    @Inject
    public CommentsInteractor(CommentsRepository commentsRepository, AuthRepository authRepository) {
        c_2.b(commentsRepository, "commentsRepository");
        c_2.b(authRepository, "authRepository");
        this.commentsRepository = commentsRepository;
        this.authRepository = authRepository;
    }

    // Passes the profile token to the callback, or "0" when the profile cannot be loaded.
    private b_2 subscribeToProfile(c.c.a.a_2<? super String, d_2> onToken) {
        // Every caller here ignores the returned subscription.
        b_2 n = authRepository.fetchProfile()
                .a((f<? super Profile>) (profile) -> {
                    onToken.a(profile.getToken());
                })
                .b((f<Throwable>) it -> onToken.a("0"))
                .b();
        c_2.a(n, "authRepository.getProfil\u2026             .subscribe()");
        return n;
    }

    public a_2<Boolean> isRefreshing() {
        a_2<Boolean> refreshing = commentsRepository.observeLoading();
        c_2.a(refreshing, "commentsRepository.isRefreshing()");
        return refreshing;
    }

    public a_2<ArrayList<Comment>> loadComments(int pictureId) {
        // Set before loading so that later reload and loadMore calls target this picture.
        page = pictureId;
        subscribeToProfile(it -> {
            commentsRepository.loadComments(pictureId, it);
            return d_2.a;
        });
        return commentsRepository.observeComments(pictureId);
    }

    public void postComment(int pictureId, String text) {
        c_2.b(text, "text");
        subscribeToProfile(it -> {
            c_2.b(it, "it");
            commentsRepository.addComment(pictureId, text, it);
            return d_2.a;
        });
    }

    /**
     * Unlike subscribeToProfile, there is no "0" fallback. Login errors are rethrown from the
     * error callback.
     */
    public final void loadCommentsForToken(String googleIdToken, int pictureId) {
        c_2.b(googleIdToken, "googleIdToken");
        authRepository.loginWithGoogle(googleIdToken)
                .a((f<? super Profile>) (profile) -> {
                    commentsRepository.loadComments(pictureId, profile.getToken());
                })
                .b((f<Throwable>) it -> {
                    throw rethrow(it);
                })
                .b();
    }

    public void reloadComments() {
        subscribeToProfile(it -> {
            commentsRepository.loadComments(page, it);
            return d_2.a;
        });
    }

    /**
     * Uses page, so loadComments should run first. Without it, picture 0 is requested.
     */
    public void loadMoreComments() {
        subscribeToProfile(it -> {
            commentsRepository.loadNextPage(page, it);
            return d_2.a;
        });
    }

    public a_2<Boolean> isTokenValid() {
        a_2<Boolean> tokenValid = commentsRepository.observeTokenValidity();
        c_2.a(tokenValid, "commentsRepository.isValidToken()");
        return tokenValid;
    }

    // Rethrows any throwable unchanged, without wrapping it in a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type lets callers write "throw
        // rethrow(e)" so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
