/*
 * Contract for a screen that receives a list of Picture items to show.
 */
package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.MvpView;
import com.fenroto.hafeed.data.database.model.Picture;

import java.util.ArrayList;

public interface FeedView extends MvpView {
	void showFeed(ArrayList<Picture> feed);
}
