/*
 * The rule that decides how a new command changes the stored list, and what happens to a command
 * after it has been replayed to a view. Both methods edit the list passed in place.
 */
package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public interface StateStrategy
{
	<View extends MvpView> void apply(List<com.arellomobile.mvp.viewstate.ViewCommand<View>> currentState, com.arellomobile.mvp.viewstate.ViewCommand<View> entry);
	<View extends MvpView> void afterApply(List<com.arellomobile.mvp.viewstate.ViewCommand<View>> currentState, com.arellomobile.mvp.viewstate.ViewCommand<View> entry);
}
