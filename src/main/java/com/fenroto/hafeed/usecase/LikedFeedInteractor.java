/*
 * Drives the liked-pictures feed by pairing LikedPicturesStore with the profile from
 * AuthRepository. Each action fetches the profile and calls the store with its token, or with "0"
 * when the profile cannot be fetched. authenticate signs in first and refreshes the store with the
 * new token. getFeed starts such a refresh and returns the store's subject at once, before the
 * refresh has run.
 */
package com.fenroto.hafeed.usecase;

import java.util.ArrayList;

import com.fenroto.hafeed.data.database.model.Picture;
import com.fenroto.hafeed.data.database.model.Profile;
import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.LikedPicturesStore;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LikedFeedInteractor implements FeedContract {

    private final LikedPicturesStore likedFeedRepository;
    private final AuthRepository authRepository;

    
    @Inject
    public LikedFeedInteractor(LikedPicturesStore likedFeedRepository, AuthRepository authRepository) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(likedFeedRepository, "likedFeedRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(authRepository, "authRepository");
        this.likedFeedRepository = likedFeedRepository;
        this.authRepository = authRepository;
    }
    
    //////////////////////////////Observables
    @Override
    public io.reactivex.subjects.BehaviorSubject<Boolean> isTokenValid() {
        return likedFeedRepository.getTokenValidSubject();
    }
    
    //////////////////////////////Action
    @Override
    public void authenticate(String googleIdToken) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(googleIdToken, "googleIdToken");
      // The refresh follows only a successful login; errors are rethrown by ErrorRethrowConsumer,
      // and the subscription is not kept.
      authRepository.loginWithGoogle(googleIdToken).doOnSuccess(new io.reactivex.functions.Consumer<Profile>() {
         @Override
         public final void accept(Profile profile) {

            likedFeedRepository.refresh(profile.getToken());
         }
     }).doOnError(ErrorRethrowConsumer.INSTANCE).subscribe();
        
    
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<ArrayList<Picture>> getFeed() {
        // Every call to getFeed starts a refresh, so asking for the feed again reloads it.
        withToken(token -> {
            likedFeedRepository.refresh(token);
            return kotlin.Unit.INSTANCE;
        });
        
        return likedFeedRepository.getLikedPictures();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<Boolean> isLoading() {

        return likedFeedRepository.getLoadingSubject();
        
    }
    
    @Override
    public void refreshFeed() {
        withToken(token -> {
            likedFeedRepository.refresh(token);
            return kotlin.Unit.INSTANCE;
        });


    }

    /**
     * Asks for the next page of liked pictures with the current token, or with "0" when the
     * profile can't be loaded.
     */
    @Override
    public void loadMore() {
        withToken(token -> {
            likedFeedRepository.loadMore(token);
            return kotlin.Unit.INSTANCE;
        });
    }
    
    // Runs the action with the current profile's token, or with "0" if the profile can't be loaded
    private io.reactivex.disposables.Disposable withToken(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> action) {
        // ProfileTokenConsumer passes the profile's token on success and FallbackTokenConsumer
        // passes "0" on error, so the action runs once in either case.
        return authRepository.fetchProfile().doOnSuccess(new ProfileTokenConsumer(action)).doOnError(new FallbackTokenConsumer(action)).subscribe();
    }
}
