package com.fenroto.hafeed.presentation.login;

import com.fenroto.hafeed.feed.AuthRepository;

public final class LoginPresenterInjector {

	/**
	 * Overwrites the public field directly, replacing whatever the graph injected; there is no
	 * null check.
	 */
	public static void injectAuthRepository(LoginPresenter2 presenter, AuthRepository authRepository) {
		presenter.authRepository = authRepository;
	}

}
