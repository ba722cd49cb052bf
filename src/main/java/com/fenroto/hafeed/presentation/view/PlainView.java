/*
 * Marker view contract that declares no methods of its own beyond MvpView.
 */
package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.MvpView;

public interface PlainView extends MvpView {

}
