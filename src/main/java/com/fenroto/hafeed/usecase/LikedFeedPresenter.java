package com.fenroto.hafeed.usecase;

import java.util.ArrayList;

import com.fenroto.hafeed.data.database.model.Picture;
import com.fenroto.hafeed.data.database.model.Profile;
import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.LikedPicturesStore;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Feed contract backed by the liked-pictures store. Every store call that needs a token gets it
 * through the auth repository first.
 */
@Singleton
public final class LikedFeedPresenter implements FeedContract {

    private final LikedPicturesStore likedFeedRepository;
    private final AuthRepository authRepository;

    
    @Inject
    public LikedFeedPresenter(LikedPicturesStore likedFeedRepository, AuthRepository authRepository) {
        c.c.b.c_2.b(likedFeedRepository, "likedFeedRepository");
        c.c.b.c_2.b(authRepository, "authRepository");
        this.likedFeedRepository = likedFeedRepository;
        this.authRepository = authRepository;
    }
    
    //////////////////////////////Observables
    @Override
    public b.b.j.a_2<Boolean> isRefreshing() {
        // Exposes the store's token-validity subject. The loading state is exposed separately by
        // isLoading.
        b.b.j.a_2<Boolean> subject = likedFeedRepository.getTokenValidSubject();
        c.c.b.c_2.a(subject, "likedFeedRepository.isValidToken()");
        
        return subject;
        
    }
    
    //////////////////////////////Action
    @Override
    public void authenticate(String googleIdToken) {
        c.c.b.c_2.b(googleIdToken, "googleIdToken");
      // Logs in with the Google ID token, then refreshes the liked feed with the returned profile
      // token. Login errors go to ErrorRethrowConsumer and are thrown again.
      authRepository.loginWithGoogle(googleIdToken).a(new b.b.d.f<Profile>() {
         @Override
         public final void a(Profile profile) {

            likedFeedRepository.refresh(profile.getToken());
         }
     }).b(ErrorRethrowConsumer.INSTANCE).b();
        
    
    }

    @Override
    public b.b.j.a_2<ArrayList<Picture>> getFeed() {
        final class RefreshAction extends c.c.b.d_2 implements c.c.a.a_2<String, c.d_2> {
            RefreshAction() {
                super(1);
            }

            @Override
            public c.d_2 a(String token) {
                likedFeedRepository.refresh(token);
                return c.d_2.a;
            }
        }

        // Starts a refresh before handing out the pictures subject. A failed profile load still
        // refreshes, using the token "0".
        withToken(new RefreshAction());
        
        return likedFeedRepository.getLikedPictures();
    }

    @Override
    public b.b.j.a_2<Boolean> isLoading() {

        return likedFeedRepository.getLoadingSubject();
        
    }
    
    /**
     * Same refresh as getFeed, without returning the subject.
     */
    @Override
    public void refreshFeed() {
        final class RefreshAction extends c.c.b.d_2 implements c.c.a.a_2<String, c.d_2> {
            RefreshAction() {
                super(1);
            }

            @Override
            public c.d_2 a(String token) {
                likedFeedRepository.refresh(token);
                return c.d_2.a;
            }
        }

        withToken(new RefreshAction());


    }

    /**
     * Clears the liked pictures for the current token, or for "0" when the profile can't be
     * loaded.
     */
    @Override
    public void clearFeed() {
        final class ClearAction extends c.c.b.d_2 implements c.c.a.a_2<String, c.d_2> {
            ClearAction() {
                super(1);
            }

            @Override
            public c.d_2 a(String token) {
                likedFeedRepository.clearLiked(token);
                return c.d_2.a;
            }
        }

        withToken(new ClearAction());
    }
    
    // Runs the action with the current profile's token, or with "0" if the profile can't be loaded
    private b.b.b.b_2 withToken(c.c.a.a_2<? super String, c.d_2> token) {
        // ProfileTokenConsumer handles a loaded profile and FallbackTokenConsumer handles a failed
        // load. Both hand a token to the same action.
        b.b.b.b_2 disposable = authRepository.fetchProfile().a(new ProfileTokenConsumer(token)).b(new FallbackTokenConsumer(token)).b();

        c.c.b.c_2.a(disposable, "authRepository.getProfil\u2026             .subscribe()");
        
        return disposable;
        
        
    }
}
