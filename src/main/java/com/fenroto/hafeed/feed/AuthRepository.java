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
     * In-memory copy of the current profile. Login and the database load set it, and logout clears
     * it.
     */
    private Profile profile;
    
    @Inject
    public AuthRepository(AppDatabase dataBase, IPicturesFeedAPI feedApi) {
        c.c.b.c_2.b(dataBase, "dataBase");
        c.c.b.c_2.b(feedApi, "feedApi");
        this.dataBase = dataBase;
        this.feedApi = feedApi;
    }
    
    /**
     * Responses that fail isSuccess are filtered out by SuccessfulAuthPredicate and never reach
     * the database.
     */
    private b.b.u<Profile> requestAuth(String googleToken) {
        b.b.u it = feedApi.requestAuth(googleToken).a(SuccessfulAuthPredicate.INSTANCE).a(new b.b.d.g<AuthResponse, Profile>() {
            @Override
            public Profile apply(AuthResponse response) {
                // Deleting before inserting keeps only the profile from the newest login in
                // storage.
                dataBase.profileDao().deleteAll();
                dataBase.profileDao().insert(response.getProfile());
                profile = response.getProfile();
                return response.getProfile();
            }
        })
                .b().b(b.b.i.a_2.b()).a(b.b.a.b.a_2.a());

        
        c.c.b.c_2.a(it, "feedApi.requestAuth(goog\u2026dSchedulers.mainThread())");
        
        return it;
    }
    
    private b.b.u<Profile> loadProfileFromDb() {
        // Caches the loaded profile so later fetchProfile calls skip the database.
        b.b.u it = dataBase.profileDao().getProfile().b(b.b.i.a_2.b()).a(b.b.a.b.a_2.a()).a(new b.b.d.f<Profile>() {
            @Override
            public final void a(Profile loaded) {
                profile = loaded;
            }
        });

        c.c.b.c_2.a(it, "dataBase.profileDao().ge\u2026nSuccess { profile = it }");
        
        return it;
    }
    /**
     * Check if profile was previously loaded and if not - load from db
     */
    public b.b.u<Profile> fetchProfile() {
       if(profile != null) {
           b.b.u<Profile> single = b.b.u.a(new Callable<Profile>() {
               @Override
               public Profile call() {
                   return profile;
               }
           });

           c.c.b.c_2.a(single, "Single.fromCallable { profile }");
           
           return single;
       }
       else return loadProfileFromDb();
    }
    /**
     * Tries to login via google auth. token.
     */
    public b.b.u<Profile> loginWithGoogle(String googleToken) {
        c.c.b.c_2.b(googleToken, "googleToken");
        return requestAuth(googleToken);

    }
    /**
     *  Invalidate current profile and clear all cached user own data
     */
    public b.b.u<c.d_2> logout() {
        b.b.u it = b.b.u.a(new Callable<c.d_2>() {
            @Override
            public c.d_2 call() {
                // Removes the profile and the liked pictures, and resets likes in the main feed.
                // It then drops the cached profile so the next fetchProfile reads the database
                // again.
                dataBase.profileDao().deleteAll();
                dataBase.likedFeedDao().deleteAll();
                dataBase.feedDao().resetLikes();
                profile = null;
                return c.d_2.a;
            }
        }).b(b.b.i.a_2.b()).a(b.b.a.b.a_2.a());

        
        c.c.b.c_2.a(it, "Single.fromCallable {\n  \u2026dSchedulers.mainThread())");
        
        return it;
    }

    private final AppDatabase dataBase;
    private final IPicturesFeedAPI feedApi;

}
