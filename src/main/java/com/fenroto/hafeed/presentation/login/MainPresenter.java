/*
 * Presenter of the main screen that hosts the tabs. It selects the feed tab on first attach, turns
 * the shared nav bar visibility stream into view calls, and shows an error whenever the connection
 * state reports a network error. A back press first makes the nav bar visible again, then lets the
 * tab navigator decide whether the activity handles it. Both subscriptions share one
 * CompositeDisposable released in onDestroy.
 */
package com.fenroto.hafeed.presentation.login;

import com.arellomobile.mvp.MvpPresenter;
import com.fenroto.hafeed.App;
import com.fenroto.hafeed.domain.network.ConnectionState;
import com.fenroto.hafeed.usecase.NavBarVisibilityHolder;
import com.fenroto.hafeed.presentation.ui.tabs.TabManager;
import com.fenroto.hafeed.presentation.view.MainView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public final class MainPresenter extends MvpPresenter<MainView> {
    private final NavBarVisibilityHolder navBarVisibility;
    private final ConnectionState connectionState;
    private final TabManager navigator;
    private final CompositeDisposable disposables;

    @Override
    protected void onFirstViewAttach() {
        navigator.selectTab("feed");
    }

    @Override
    public void onDestroy() {
        this.disposables.dispose();
        this.disposables.clear();
    }

    public final void onBackPressed() {
        // True shows the nav bar again through the visibility subscription below. The activity's
        // own back handling runs only when handleBackPress returns true.
        this.navBarVisibility.setVisibility(true);
        if (this.navigator.handleBackPress()) {
            getViewState().superOnBackPressed();
        }
    }

    public MainPresenter() {
        this.disposables = new CompositeDisposable();
        this.navigator = App.getGraph().getTabManager();
        this.navBarVisibility = App.getGraph().getNavBarVisibilityHolder();
        this.connectionState = App.getGraph().getConnectionState();
        // PicturePresenter and this class both write to the same holder; this subscription is the
        // one place those values become nav bar changes.
        this.disposables.add(this.navBarVisibility.getVisibility().subscribe(new Consumer<Boolean>() {
            public final void accept(Boolean it) {
                getViewState().toggleNavBarVisibility(it);
            }
        }));

        // Only true reaches the view; a later false does not hide an error already shown.
        this.disposables.add(this.connectionState.hasNetworkError().subscribe(new Consumer<Boolean>() {
            public final void accept(Boolean it) {
                if (it) {
                    getViewState().showError();
                }

            }
        }));
    }
}
