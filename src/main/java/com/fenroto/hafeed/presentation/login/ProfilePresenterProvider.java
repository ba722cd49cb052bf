/*
 * Gives Moxy a new ProfileViewState, which records commands sent to the profile view and replays
 * them to a view that attaches.
 */
package com.fenroto.hafeed.presentation.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.fenroto.hafeed.presentation.view.ProfileViewState;

public class ProfilePresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileViewState();
    }
}
