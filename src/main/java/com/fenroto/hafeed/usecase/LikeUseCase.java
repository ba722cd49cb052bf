package com.fenroto.hafeed.usecase;

import b.b.u;

import com.fenroto.hafeed.data.database.model.Profile;
import com.fenroto.hafeed.data.network.response.LikeResponse;
import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.LikeStore;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance whose token-validity stream comes from the injected LikeStore.
 */
@Singleton
public final class LikeUseCase {

    private final LikeStore likeRepository;
    private final AuthRepository authRepository;

    @Inject
    public LikeUseCase(LikeStore likeRepository, AuthRepository authRepository) {
        c.c.b.c_2.b(likeRepository, "likeRepository");
        c.c.b.c_2.b(authRepository, "authRepository");
        this.likeRepository = likeRepository;
        this.authRepository = authRepository;
    }

    /**
     * Returns the store's subject itself, so every caller observes the same stream.
     */
    public final b.b.j.a_2<Boolean> isValidToken() {
        LikeStore likeStore = likeRepository;
        b.b.j.a_2<Boolean> subject = likeStore.getTokenValidSubject();
        c.c.b.c_2.a(subject, "likeRepository.isValidToken()");
        
        return subject;
    }

    /**
     * The like request needs the profile's token, so it is chained after fetching the profile.
     * isLike is passed through unchanged.
     */
    public final u<LikeResponse> like(final int id, final boolean isLike) {
        u it = authRepository.fetchProfile().a(new b.b.d.g<Profile, u<LikeResponse>>() {
            @Override
            public u<LikeResponse> apply(Profile profile) {
                return likeRepository.toggleLike(id, profile.getToken(), isLike);
            }
        });
        
        c.c.b.c_2.a(it, "authRepository.getProfil\u2026e(id, it.token, isLike) }");
        
        return it;
    }
}
