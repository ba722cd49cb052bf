/*
 * Gives Moxy a new CommentsViewState, which records commands sent to the comments view and replays
 * them to a view that attaches.
 */
package com.fenroto.hafeed.presentation.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.fenroto.hafeed.presentation.view.CommentsViewState;

public class CommentsPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CommentsViewState();
    }
}
