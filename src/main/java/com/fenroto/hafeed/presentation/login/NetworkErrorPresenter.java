/*
 * Presenter for a PlainView whose retry() does nothing; only base behaviour remains.
 */
package com.fenroto.hafeed.presentation.login;

import com.arellomobile.mvp.MvpPresenter;
import com.fenroto.hafeed.presentation.view.PlainView;

public final class NetworkErrorPresenter extends MvpPresenter<PlainView> {
    public final void retry() {
    }

}
