package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Builds the view state a presenter records its view commands in.
 */
public abstract class ViewStateProvider
{
	public abstract MvpViewState<? extends MvpView> getViewState();
}
