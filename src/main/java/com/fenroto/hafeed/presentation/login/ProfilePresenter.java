/*
 * Presenter for the profile tab, built on an AuthRepository injected from the app graph. On
 * creation it loads the stored profile into the view. checkAuthState works as a sign-in and
 * sign-out toggle: it logs out when a profile can be fetched and offers Google sign-in when the
 * fetch fails. Every path ends in onProfileUpdate, with an empty Profile standing for the
 * signed-out state.
 */
package com.fenroto.hafeed.presentation.login;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import com.arellomobile.mvp.MvpPresenter;
import com.fenroto.auth.AuthCallback;
import com.fenroto.hafeed.App;
import com.fenroto.hafeed.data.database.model.Profile;
import com.fenroto.hafeed.feed.AuthRepository;
import com.fenroto.hafeed.presentation.ui.tabs.TabManager;
import com.fenroto.hafeed.presentation.view.ProfileView;

import javax.inject.Inject;

public final class ProfilePresenter extends MvpPresenter<ProfileView> {
	/**
	 * Public and non-final so the graph's inject call can set it; it stays null until the
	 * initializer block below runs.
	 */
	@Inject public AuthRepository authRepository;

	private final TabManager navigator = App.getGraph().getTabManager();
	private final CompositeDisposable disposables = new CompositeDisposable();

	{
		// Field initializers above run before this block, so navigator and disposables already
		// exist; inject must come before loadProfile, which reads authRepository.
		App.getGraph().inject(this);
		loadProfile();
	}

	private void promptLogin() {
		navigator.showGoogleAuth(new AuthCallback() {
			@Override
			public void onSuccess(String token) {
				if (token != null) {
					// This chain is not added to disposables, so onDestroy() never reaches it. Login
					// errors are dropped without feedback.
					authRepository.loginWithGoogle(token)
							.doOnSuccess(new Consumer<Profile>() {
								@Override
								public final void accept(Profile profile) {
									getViewState().onProfileUpdate(profile);

									navigator.showToast("Вы успешно вошли");
								}
							})
							.doOnError(IgnoreErrorConsumer.INSTANCE)
							.subscribe();
				}
			}

			@Override
			public void onError(Throwable throwable) {
				navigator.showToast("Нет подключения к сети");
			}
		});
	}

	private void logout() {
		authRepository.logout()
				.doOnError(IgnoreErrorConsumerAlt.INSTANCE)
				.doOnSuccess(new Consumer<Unit>() {
					@Override
					public final void accept(Unit v) {
						// The empty Profile clears the screen at once, before the profile fetched
						// by the next line arrives.
						getViewState().onProfileUpdate(new Profile());
						// The fetch starts once logout is done, so no earlier profile comes after.
						loadProfile();
					}
				})
				.subscribe();
	}

	@Override
	public void onDestroy() {
		disposables.dispose();
		disposables.clear();
	}

	public final AuthRepository getAuthRepository() {
		return authRepository;
	}

	public final void loadProfile() {
		// Each call adds another subscription to disposables, so repeated reloads accumulate until
		// onDestroy.
		disposables.add(authRepository.fetchProfile()
				.doOnSuccess(new Consumer<Profile>() {
					@Override
					public final void accept(Profile profile) {
						getViewState().onProfileUpdate(profile);
					}
				})
				.doOnError(new Consumer<Throwable>() {
					@Override
					public final void accept(Throwable v) {
						// Any fetch error shows an empty profile instead of an error message.
						getViewState().onProfileUpdate(new Profile());
					}
				})
				.subscribe());
	}

	/**
	 * With a stored profile, a tap logs the user out; any fetch error opens the sign-in prompt
	 * instead.
	 */
	public final void checkAuthState() {
		authRepository.fetchProfile()
		.doOnSuccess(new Consumer<Profile>() {
			@Override
			public final void accept(Profile profile) {
				logout();
			}
		})
		.doOnError(new Consumer<Throwable>() {
			@Override
			public final void accept(Throwable v) {
				promptLogin();
			}
		})
		.subscribe();
	}

	public final void reloadProfile() {
		// Delegates to loadProfile, so it also adds a subscription to disposables.
		loadProfile();
	}
}
