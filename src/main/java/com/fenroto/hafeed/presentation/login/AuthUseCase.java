/*
 * Singleton sign-in step that passes a Google id token to AuthRepository.loginWithGoogle and
 * returns the resulting profile as a Single. It adds only a null check on the token;
 * PicturePresenter calls it after the Google auth screen succeeds.
 */
package com.fenroto.hafeed.presentation.login;

import com.fenroto.hafeed.data.database.model.Profile;
import com.fenroto.hafeed.feed.AuthRepository;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

@Singleton
public final class AuthUseCase {
    private final AuthRepository authRepository;

    public final Single<Profile> signIn(String googleId) {
        Intrinsics.checkParameterIsNotNull(googleId, "googleId");
        return this.authRepository.loginWithGoogle(googleId);
    }

    @Inject
    public AuthUseCase(AuthRepository authRepository) {
        Intrinsics.checkParameterIsNotNull(authRepository, "authRepository");
        this.authRepository = authRepository;
    }
}
