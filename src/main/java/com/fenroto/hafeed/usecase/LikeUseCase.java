/*
 * Likes or unlikes a picture for the signed-in user. like fetches the profile from AuthRepository
 * and passes its token to LikeStore.toggleLike. isValidToken passes on the store's own validity
 * subject.
 */
package com.fenroto.hafeed.usecase;

import io.reactivex.Single;

import com.fenroto.hafeed.data.database.model.Profile;
import com.fenroto.hafeed.data.network.response.LikeResponse;
import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.feed.LikeStore;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LikeUseCase {

    private final LikeStore likeRepository;
    private final AuthRepository authRepository;

    @Inject
    public LikeUseCase(LikeStore likeRepository, AuthRepository authRepository) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(likeRepository, "likeRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(authRepository, "authRepository");
        this.likeRepository = likeRepository;
        this.authRepository = authRepository;
    }

    public final io.reactivex.subjects.BehaviorSubject<Boolean> isValidToken() {
        return likeRepository.getTokenValidSubject();
    }

    public final Single<LikeResponse> like(final int id, final boolean isLike) {
        // flatMap waits for the profile, so if fetchProfile fails, toggleLike is never called and
        // the returned Single fails with that error.
        return authRepository.fetchProfile().flatMap(new io.reactivex.functions.Function<Profile, Single<LikeResponse>>() {
            @Override
            public Single<LikeResponse> apply(Profile profile) {
                return likeRepository.toggleLike(id, profile.getToken(), isLike);
            }
        });
    }
}
