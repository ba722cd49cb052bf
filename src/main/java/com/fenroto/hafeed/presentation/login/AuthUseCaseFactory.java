/*
 * Dagger factory for AuthUseCase: each get call builds a new instance from whatever repository the
 * provider returns at that moment. The factory keeps no instance of its own.
 */
package com.fenroto.hafeed.presentation.login;

import com.fenroto.hafeed.feed.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUseCaseFactory implements Factory<AuthUseCase> {
    private final Provider<AuthRepository> provider;


    public AuthUseCase newInstance() {
        return new AuthUseCase(this.provider.get());
    }

    public static AuthUseCaseFactory create(Provider<AuthRepository> provider) {
        return new AuthUseCaseFactory(provider);
    }

    public AuthUseCaseFactory(Provider<AuthRepository> provider) {

        this.provider = provider;
    }

    public AuthUseCase get() {
        return this.newInstance();
    }
}
