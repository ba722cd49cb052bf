package com.fenroto.hafeed.presentation.login;

import com.arellomobile.mvp.MvpPresenter;
import com.fenroto.auth.AuthCallback;
import com.fenroto.hafeed.App;
import com.fenroto.hafeed.usecase.FeedContract;
import com.fenroto.hafeed.presentation.ui.tabs.TabManager;
import com.fenroto.hafeed.presentation.view.RefreshingView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drives the refresh indicator and sign-in for one feed. refresh reloads it and loadMore asks
 * for its next page.
 */
public final class RefreshingPresenter extends MvpPresenter<RefreshingView> {
    private final FeedContract interactor;
    private final CompositeDisposable disposables;
    private final TabManager navigator = App.getGraph().getTabManager();

    @Override
    public void onDestroy() {
        disposables.dispose();
        disposables.clear();
    }

    public final void refresh() {
        interactor.refreshFeed();
    }

    public final void loadMore() {
        interactor.loadMore();
    }

    public RefreshingPresenter(boolean liked) {

        // Must use the same liked flag as the PictureListPresenter on the same screen, or the two
        // would watch different repositories.
        this.interactor = liked ? App.getGraph().getLikedFeedInteractor() : App.getGraph().getFeedInteractor();
        this.disposables = new CompositeDisposable();

        this.disposables.add(interactor.isLoading().subscribe(new Consumer<Boolean>() {
            public final void accept(Boolean it) {
                getViewState().toggleIsRefreshing(it);
            }
        }));

        this.disposables.add(interactor.isTokenValid().subscribe(new Consumer<Boolean>() {
            public final void accept(Boolean value) {
                // A false value opens Google sign-in, and the id token then goes to authenticate.
                if (!value) {
                    navigator.showGoogleAuth(new AuthCallback() {
                        public void onSuccess(String idToken) {
                            Intrinsics.checkParameterIsNotNull(idToken, "idToken");
                            interactor.authenticate(idToken);
                        }

                        public void onError(Throwable throwable) {
                            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                            // A sign-in failure is rethrown unchanged from the callback, checked
                            // or not.
                            RefreshingPresenter.<RuntimeException>rethrowUnchecked(throwable);
                        }
                    });
                }

            }
        }));
    }

    // Throws the given throwable as is, even when it is a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
