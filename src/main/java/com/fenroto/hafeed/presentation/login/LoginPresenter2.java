package com.fenroto.hafeed.presentation.login;

import b.b.b.a_2;
import b.b.d.f;
import c.d_2;
import com.arellomobile.mvp.MvpPresenter;
import com.fenroto.auth.AuthCallback;
import com.fenroto.hafeed.App;
import com.fenroto.hafeed.data.database.model.Profile;
import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.presentation.ui.tabs.TabManager;
import com.fenroto.hafeed.presentation.view.ProfileView;

import javax.inject.Inject;

/**
 * Every outcome ends in onProfileUpdate or a toast. Only loadProfile's subscriptions go into
 * disposables.
 */
public final class LoginPresenter2 extends MvpPresenter<ProfileView> {
	@Inject public AuthRepository authRepository;

	private final TabManager messenger = App.Companion.getGraph().getTabManager();
	private final a_2 disposables = new a_2();

	{
		// Must run before loadProfile, which dereferences authRepository. The field initializers
		// above have already run, so disposables exists by now.
		App.Companion.getGraph().inject(this);
		loadProfile();
	}

	private void promptLogin() {
		messenger.showGoogleAuth(new AuthCallback() {
			@Override
			public void onSuccess(String token) {
				// A null token ends the flow silently, with no request and no toast.
				if (token != null) {
					// This chain is not added to disposables, so f() never reaches it. Login
					// errors are dropped without feedback.
					authRepository.loginWithGoogle(token)
							.a(new f<Profile>() {
								@Override
								public final void a(Profile profile) {
									c().onProfileUpdate(profile);

									messenger.showToast("Вы успешно вошли");
								}
							})
							.b((f<? super Throwable>) IgnoreErrorConsumer.INSTANCE)
							.b();
				}
			}

			@Override
			public void onError(Throwable throwable) {
				// The same message is shown for every auth error, whatever its cause.
				messenger.showToast("Нет подключения к сети");
			}
		});
	}

	private void logout() {
		authRepository.logout()
				.b((f<? super Throwable>) IgnoreErrorConsumerAlt.INSTANCE)
				.a((f<? super d_2>) new f<d_2>() {
					@Override
					public final void a(d_2 v) {
						c().onProfileUpdate(new Profile());
					}
				})
				.b();

		// This fetch starts right after subscribing to logout, not from its callback, so this code
		// does not order the two results.
		loadProfile();
	}

	@Override
	public void f() {
		// This covers only chains passed to disposables, not the login, logout or checkAuthState
		// chains.
		disposables.dispose();
		disposables.a();
	}

	public final AuthRepository getAuthRepository() {
		return authRepository;
	}

	public final void loadProfile() {
		disposables.a(authRepository.fetchProfile()
				.a(new f<Profile>() {
					@Override
					public final void a(Profile profile) {
						c().onProfileUpdate(profile);
					}
				})
				.b(new f<Throwable>() {
					@Override
					public final void a(Throwable v) {
						// Any fetch failure shows an empty Profile instead of keeping the last
						// one.
						c().onProfileUpdate(new Profile());
					}
				})
				.b());
	}

	public final void checkAuthState() {
		// A successful fetch leads to logout. Any failure, network included, opens the login
		// prompt.
		authRepository.fetchProfile()
		.a(new f<Profile>() {
			@Override
			public final void a(Profile profile) {
				logout();
			}
		})
		.b(new f<Throwable>() {
			@Override
			public final void a(Throwable v) {
				promptLogin();
			}
		})
		.b();
	}

	public final void reloadProfile() {
		loadProfile();
	}
}
