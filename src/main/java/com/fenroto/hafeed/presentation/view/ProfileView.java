package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.MvpView;
import com.fenroto.hafeed.data.database.model.Profile;

/**
 * ProfilePresenter passes an empty Profile on load failure and after logout.
 */
public interface ProfileView extends MvpView {
	void onProfileUpdate(Profile profile);
}
