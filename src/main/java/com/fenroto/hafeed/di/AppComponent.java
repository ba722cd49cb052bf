/*
 * Declares what the graph exposes: shared use-case, tab and connection objects that callers fetch
 * by type, plus one method that fills fields on a ProfilePresenter. DaggerAppComponent implements
 * it, and App holds the single built instance.
 */
package com.fenroto.hafeed.di;

import com.fenroto.hafeed.domain.network.ConnectionState;
import com.fenroto.hafeed.presentation.login.AuthUseCase;
import com.fenroto.hafeed.presentation.login.ProfilePresenter;
import com.fenroto.hafeed.presentation.ui.tabs.TabManager;
import com.fenroto.hafeed.usecase.CommentsInteractor;
import com.fenroto.hafeed.usecase.FeedInteractor;
import com.fenroto.hafeed.usecase.LikedFeedInteractor;
import com.fenroto.hafeed.usecase.LikeUseCase;
import com.fenroto.hafeed.usecase.NavBarVisibilityHolder;

import javax.inject.Singleton;

/**
 * Entry points into the graph, each named by the type it returns.
 */
@Singleton
public interface AppComponent {
    FeedInteractor getFeedInteractor();

    LikeUseCase getLikeUseCase();

    LikedFeedInteractor getLikedFeedInteractor();

    CommentsInteractor getCommentsInteractor();

    TabManager getTabManager();

    /**
     * Fills fields on an existing presenter instead of returning a new object; the implementation
     * sets only the auth repository.
     */
    void inject(ProfilePresenter profilePresenter);

    NavBarVisibilityHolder getNavBarVisibilityHolder();

    ConnectionState getConnectionState();

    AuthUseCase getAuthUseCase();

}
