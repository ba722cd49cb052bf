/*
 * Writes the given AuthRepository straight into a ProfilePresenter's same-package field, with no
 * checks.
 */
package com.fenroto.hafeed.presentation.login;

import com.fenroto.hafeed.feed.AuthRepository;

public final class ProfilePresenterInjector {

	public static void injectAuthRepository(ProfilePresenter presenter, AuthRepository authRepository) {
		presenter.authRepository = authRepository;
	}

}
