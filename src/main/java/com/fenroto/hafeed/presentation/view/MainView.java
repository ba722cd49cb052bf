/*
 * Contract for toggling a navigation bar, showing an error and handling back navigation.
 */
package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.MvpView;

public interface MainView extends MvpView {

	void toggleNavBarVisibility(boolean toggle);

	void showError();

	void superOnBackPressed();
}
