package com.fenroto.hafeed.di;

import com.fenroto.hafeed.domain.network.ConnectionState;
import com.fenroto.hafeed.presentation.login.AuthUseCase;
import com.fenroto.hafeed.presentation.login.LoginPresenter2;
import com.fenroto.hafeed.presentation.ui.tabs.TabManager;
import com.fenroto.hafeed.usecase.CommentsInteractor;
import com.fenroto.hafeed.usecase.FeedInteractor;
import com.fenroto.hafeed.usecase.LikedFeedPresenter;
import com.fenroto.hafeed.usecase.LikeUseCase;
import com.fenroto.hafeed.usecase.TokenValidityHolder;

import javax.inject.Singleton;

/**
 * Entry points into the graph. Go by each method's return type, since the names do not always
 * match it.
 */
@Singleton
public interface AppComponent {
    FeedInteractor getFeedInteractor();

    LikeUseCase getSessionInteractor();

    LikedFeedPresenter getProfileInteractor();

    CommentsInteractor getCommentsInteractor();

    TabManager getNavigator();

    /**
     * Sets the auth repository on a presenter that already exists. It does not create one.
     */
    void inject(LoginPresenter2 loginPresenter2);

    TokenValidityHolder getSessionManager();

    ConnectionState getConnectionState();

    AuthUseCase getViewModelFactory();

}
