/*
 * MoxyReflector registers this provider under RefreshingPresenter, and each such presenter takes
 * its view state from it.
 */
package com.fenroto.hafeed.presentation.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.fenroto.hafeed.presentation.view.RefreshingViewState;

/**
 * Gives the MVP library the RefreshingViewState used for RefreshingView.
 */
public class RefreshingPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh state per call, so a liked feed's presenter and a plain feed's presenter never
        // share refresh commands.
        return new RefreshingViewState();
    }
}
