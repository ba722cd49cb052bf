/*
 * Presenter for the actions on one picture: liking, opening comments, sharing and full-screen
 * view. Navigation calls go straight to the tab manager. toggleLike sends the change through
 * LikeUseCase, and when that fails with Room's EmptyResultSetException, which a Room Single query
 * raises when no row matches, it opens Google sign-in and signs in through AuthUseCase. The
 * constructor also watches the use case's token validity and opens sign-in when it turns false;
 * only that watcher goes into the CompositeDisposable released in onDestroy.
 */
package com.fenroto.hafeed.presentation.login;

import com.arellomobile.mvp.MvpPresenter;
import com.fenroto.auth.AuthCallback;
import com.fenroto.hafeed.App;
import com.fenroto.hafeed.data.database.model.Profile;
import com.fenroto.hafeed.data.network.response.LikeResponse;
import com.fenroto.hafeed.usecase.LikeUseCase;
import com.fenroto.hafeed.usecase.NavBarVisibilityHolder;
import com.fenroto.hafeed.presentation.ui.tabs.TabManager;
import com.fenroto.hafeed.presentation.view.LikesView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PicturePresenter extends MvpPresenter<LikesView> {
    private final LikeUseCase likeUseCase;
    private final TabManager navigator;
    private final NavBarVisibilityHolder navBarVisibility;
    private final AuthUseCase authUseCase;
    private final CompositeDisposable disposables;

    public final void openComments(int pictureId) {
        // False hides the nav bar, since MainPresenter maps this value to nav bar visibility. It
        // is set before the picture fragment opens.
        this.navBarVisibility.setVisibility(false);
        this.navigator.showComments(pictureId);
    }

    /**
     * liked is the state before the tap: on success the view gets the opposite, so true becomes
     * false, along with the count the server returned.
     */
    public final void toggleLike(final int pictureId, final boolean liked) {
        this.likeUseCase.like(pictureId, liked).doOnSuccess(new Consumer<LikeResponse>() {
            public final void accept(LikeResponse it) {
                getViewState().updateLike(!liked);
                getViewState().updateLikesCount(it.getLikes());
            }
        }).doOnError(new Consumer<Throwable>() {
            public final void accept(Throwable error) {
                // Only this exception opens sign-in; any other error changes nothing on screen.
                if (error instanceof android.arch.persistence.room.EmptyResultSetException) {
                    navigator.showGoogleAuth(new AuthCallback() {
                        public void onSuccess(String token) {
                            // A null token ends the flow without a sign-in or a message.
                            if (token != null) {
                                // After signing in, the like itself is not sent again here.
                                authUseCase.signIn(token).doOnSuccess(new Consumer<Profile>() {
                                    public final void accept(Profile profile) {
                                        navigator.showToast("Вы успешно вошли");
                                    }
                                }).doOnError(NoOpErrorConsumer.INSTANCE).subscribe();
                            }

                        }

                        public void onError(Throwable throwable) {
                            // A failed sign-in here shows a toast, while CommentsPresenter and
                            // RefreshingPresenter rethrow the error instead.
                            navigator.showToast("Невозможно войти в аккаунт");
                        }
                    });
                }

            }
        }).subscribe();
    }

    @Override
    public void onDestroy() {
        this.disposables.dispose();
        this.disposables.clear();
    }

    public final void shareImage(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // The url is handed to the navigator to open outside the app; nothing is fetched here.
        this.navigator.openImageExternally(url);
    }

    public final void showFullScreen(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.navigator.showTouchImage(url);
    }

    public PicturePresenter() {
        this.disposables = new CompositeDisposable();
        this.likeUseCase = App.getGraph().getLikeUseCase();
        this.navigator = App.getGraph().getTabManager();
        this.navBarVisibility = App.getGraph().getNavBarVisibilityHolder();
        this.authUseCase = App.getGraph().getAuthUseCase();
        // false means the stored token was rejected; the success callback only shows a toast and
        // does nothing with the returned id token.
        this.disposables.add(this.likeUseCase.isValidToken().subscribe(new Consumer<Boolean>() {
            public final void accept(Boolean value) {
                if (!value) {
                    navigator.showGoogleAuth(new AuthCallback() {
                        public void onSuccess(String idToken) {
                           navigator.showToast("Вы зарегистрированы");
                        }

                        public void onError(Throwable throwable) {
                   navigator.showToast("Нет доступа к серверу");
                        }
                    });
                }

            }
        }));
    }
}
