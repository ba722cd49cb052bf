/*
 * Contract for turning a view's refreshing indicator on or off.
 */
package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.MvpView;

public interface RefreshingView extends MvpView {
	void toggleIsRefreshing(boolean refreshing);
}
