/*
 * MoxyReflector registers this provider under PicturePresenter, and each such presenter takes its
 * view state from it.
 */
package com.fenroto.hafeed.presentation.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.fenroto.hafeed.presentation.view.LikesViewState;

/**
 * Gives the MVP library the LikesViewState used for LikesView.
 */
public class PicturePresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh state per call, so presenters sharing this one provider never share recorded
        // commands.
        return new LikesViewState();
    }
}
