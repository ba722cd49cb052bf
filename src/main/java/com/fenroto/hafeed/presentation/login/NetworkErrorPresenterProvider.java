/*
 * MoxyReflector registers this provider under NetworkErrorPresenter, and each such presenter takes
 * its view state from it.
 */
package com.fenroto.hafeed.presentation.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.fenroto.hafeed.presentation.view.PlainViewState;

/**
 * Gives the MVP library the PlainViewState used for PlainView.
 */
public class NetworkErrorPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh state per call, so presenters sharing this one provider never share recorded
        // commands.
        return new PlainViewState();
    }
}
