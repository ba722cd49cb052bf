/*
 * Contract for a view that shows a likes count and a liked flag.
 */
package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.MvpView;

public interface LikesView extends MvpView {
	void updateLikesCount(int newValue);

	void updateLike(boolean data);
}
