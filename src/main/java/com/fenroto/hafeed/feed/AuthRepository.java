/*
 * Keeps the signed-in profile. It trades a Google token for a profile through the feed API, stores
 * it in the database and holds it in memory. fetchProfile returns the in-memory copy when there is
 * one and otherwise reads the database and caches the result. loginWithGoogle replaces both
 * copies. logout clears the profile, the liked pictures and the like flags, then drops the
 * in-memory copy. The Singles are cold, so nothing runs until they are subscribed.
 */
package com.fenroto.hafeed.feed;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.database.model.Profile;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.data.network.response.AuthResponse;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AuthRepository {
    
    /**
     * In-memory copy written by requestAuth, loadProfileFromDb and logout; null sends fetchProfile
     * to the database.
     */
    private Profile profile;
    
    @Inject
    public AuthRepository(AppDatabase dataBase, IPicturesFeedAPI feedApi) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataBase, "dataBase");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(feedApi, "feedApi");
        this.dataBase = dataBase;
        this.feedApi = feedApi;
    }
    
    private io.reactivex.Single<Profile> requestAuth(String googleToken) {
        // The filter drops an unsuccessful response, and toSingle then ends the Single with a
        // NoSuchElementException, so a failed login reaches callers as an error and never as a
        // null profile.
        return feedApi.requestAuth(googleToken).filter(SuccessfulAuthPredicate.INSTANCE).map(new io.reactivex.functions.Function<AuthResponse, Profile>() {
            @Override
            public Profile apply(AuthResponse response) {
                // Old rows are deleted before the insert so the table holds only the newly
                // signed-in profile.
                dataBase.profileDao().deleteAll();
                dataBase.profileDao().insert(response.getProfile());
                profile = response.getProfile();
                return response.getProfile();
            }
        })
                .toSingle().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    
    private io.reactivex.Single<Profile> loadProfileFromDb() {
        // The cache is filled in doOnSuccess, which comes after observeOn, so it is set on the
        // main thread.
        return dataBase.profileDao().getProfile().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new io.reactivex.functions.Consumer<Profile>() {
            @Override
            public final void accept(Profile loaded) {
                profile = loaded;
            }
        });
    }
    /**
     * Check if profile was previously loaded and if not - load from db
     */
    public io.reactivex.Single<Profile> fetchProfile() {
       if(profile != null) {
           // The profile held now is handed on, even if logout drops it before the subscription.
           final Profile cached = profile;
           // This path has no schedulers, so the cached profile is emitted on whatever thread
           // subscribes.
           return io.reactivex.Single.fromCallable(new Callable<Profile>() {
               @Override
               public Profile call() {
                   return cached;
               }
           });
       }
       else return loadProfileFromDb();
    }
    /**
     * Tries to login via google auth. token.
     */
    public io.reactivex.Single<Profile> loginWithGoogle(String googleToken) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(googleToken, "googleToken");
        return requestAuth(googleToken);

    }
    /**
     *  Invalidate current profile and clear all cached user own data
     */
    public io.reactivex.Single<kotlin.Unit> logout() {
        return io.reactivex.Single.fromCallable(new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                dataBase.profileDao().deleteAll();
                dataBase.likedFeedDao().deleteAll();
                dataBase.feedDao().resetLikes();
                profile = null;
                return kotlin.Unit.INSTANCE;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private final AppDatabase dataBase;
    private final IPicturesFeedAPI feedApi;

}
