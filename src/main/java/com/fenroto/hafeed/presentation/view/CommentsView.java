/*
 * Contract for a comments screen: receive a comment list, and switch the empty state and the
 * refresh indicator on or off.
 */
package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.MvpView;
import com.fenroto.hafeed.data.database.model.Comment;

import java.util.ArrayList;

public interface CommentsView extends MvpView {
	void showComments(ArrayList<Comment> comments);
	void toggleEmptyState(boolean emptyState);
	void toggleRefreshLayout(boolean refreshLayout);
}
