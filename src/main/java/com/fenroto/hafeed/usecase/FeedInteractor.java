package com.fenroto.hafeed.usecase;

import b.b.b.b_2;
import b.b.d.f;
import b.b.j.a_2;

import c.c.b.c_2;
import c.d_2;

import com.fenroto.hafeed.data.database.model.Picture;
import com.fenroto.hafeed.data.database.model.Profile;
import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.PictureFeedStore;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Implements FeedContract. Every feed request first resolves the profile token.
 */
@Singleton
public final class FeedInteractor implements FeedContract {

    private final PictureFeedStore feedRepository;

    private final AuthRepository authRepository;

    @Inject
    public FeedInteractor(PictureFeedStore feedRepository, AuthRepository authRepository) {
        c_2.b(feedRepository, "feedRepository");
        c_2.b(authRepository, "authRepository");
        this.feedRepository = feedRepository;
        this.authRepository = authRepository;
    }

    // Passes the profile token to the callback, or "0" when the profile cannot be loaded.
    private b_2 subscribeToAuth(c.c.a.a_2<? super String, d_2> onToken) {
        // Falls back to the token "0" on any profile error, so the feed request still goes out.
        b_2 n = authRepository.fetchProfile()
                .a((f<? super Profile>) (profile) -> {
                    onToken.a(profile.getToken());
                })
                .b((f<Throwable>) it -> onToken.a("0"))
                .b();
        c_2.a(n, "authRepository.getProfil\u2026             .subscribe()");
        return n;
    }

    @Override
    public a_2<Boolean> isRefreshing() {
        // Not tied to feedRepository, unlike isLoading.
        a_2<Boolean> refreshing = a_2.a(true);
        c_2.a(refreshing, "BehaviorSubject.createDefault(true)");
        return refreshing;
    }

    @Override
    public void authenticate(String googleIdToken) {
        c_2.b(googleIdToken, "googleIdToken");
        // Login errors are rethrown here, not replaced with the "0" token that subscribeToAuth
        // uses.
        authRepository.loginWithGoogle(googleIdToken).a((f<? super Profile>) (profile) -> {
            feedRepository.refresh(profile.getToken());
        }).b((f<Throwable>) it -> {
            throw rethrow(it);
        }).b();
    }

    @Override
    public a_2<ArrayList<Picture>> getFeed() {
        // Each getFeed call also starts a refresh before returning the repository's feed.
        subscribeToAuth(it -> {
            feedRepository.refresh(it);
            return d_2.a;
        });
        return feedRepository.getFeed();
    }

    @Override
    public a_2<Boolean> isLoading() {
        return feedRepository.getLoadingSubject();
    }

    @Override
    public void refreshFeed() {
        subscribeToAuth(it -> {
            feedRepository.refresh(it);
            return d_2.a;
        });
    }

    @Override
    public void loadMore() {
        subscribeToAuth(it -> {
            feedRepository.loadMore(it);
            return d_2.a;
        });
    }

    // Rethrows any throwable unchanged, without wrapping it in a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type lets callers write "throw
        // rethrow(e)".
        throw (T) thrown;
    }
}
