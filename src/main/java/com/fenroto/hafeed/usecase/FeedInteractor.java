/*
 * Implements FeedContract over a picture store and the auth repository. Each refresh or paging
 * request first fetches the profile and calls the store with its token, or with "0" if the fetch
 * fails. The list and the loading flag are read straight from the store's subjects. authenticate
 * instead logs in with a Google ID token and refreshes with the token of the returned profile.
 */
package com.fenroto.hafeed.usecase;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.fenroto.hafeed.data.database.model.Picture;
import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.PictureFeedStore;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class FeedInteractor implements FeedContract {

    private final PictureFeedStore feedRepository;

    private final AuthRepository authRepository;

    @Inject
    public FeedInteractor(PictureFeedStore feedRepository, AuthRepository authRepository) {
        Intrinsics.checkParameterIsNotNull(feedRepository, "feedRepository");
        Intrinsics.checkParameterIsNotNull(authRepository, "authRepository");
        this.feedRepository = feedRepository;
        this.authRepository = authRepository;
    }

    // Passes the profile token to the callback, or "0" when the profile cannot be loaded.
    private Disposable subscribeToAuth(kotlin.jvm.functions.Function1<? super String, Unit> onToken) {
        return authRepository.fetchProfile()
                .doOnSuccess((profile) -> {
                    onToken.invoke(profile.getToken());
                })
                .doOnError(it -> onToken.invoke("0"))
                .subscribe();
    }

    @Override
    public BehaviorSubject<Boolean> isTokenValid() {
        // Creates a new subject holding true on each call; nothing in this class pushes another
        // value, so subscribers always see true.
        return BehaviorSubject.createDefault(true);
    }

    @Override
    public void authenticate(String googleIdToken) {
        Intrinsics.checkParameterIsNotNull(googleIdToken, "googleIdToken");
        authRepository.loginWithGoogle(googleIdToken).doOnSuccess((profile) -> {
            feedRepository.refresh(profile.getToken());
        }).doOnError(it -> {
            // A failed login is rethrown inside doOnError; subscribe() has no error callback, so
            // RxJava hands the failure to the global error handler set in App.
            throw rethrow(it);
        }).subscribe();
    }

    @Override
    public BehaviorSubject<ArrayList<Picture>> getFeed() {
        // Each call starts a refresh as a side effect, so two calls to getFeed trigger two
        // refreshes; the subject is returned without waiting for either.
        subscribeToAuth(it -> {
            feedRepository.refresh(it);
            return Unit.INSTANCE;
        });
        return feedRepository.getFeed();
    }

    @Override
    public BehaviorSubject<Boolean> isLoading() {
        return feedRepository.getLoadingSubject();
    }

    @Override
    public void refreshFeed() {
        subscribeToAuth(it -> {
            feedRepository.refresh(it);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void loadMore() {
        subscribeToAuth(it -> {
            feedRepository.loadMore(it);
            return Unit.INSTANCE;
        });
    }

    // Rethrows any throwable unchanged, without wrapping it in a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
