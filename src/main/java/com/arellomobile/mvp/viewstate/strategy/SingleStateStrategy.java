/*
 * Keeps only the newest command, so a reattaching view gets at most one replay. For example, [A,
 * B] plus C gives [C].
 */
package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public class SingleStateStrategy implements StateStrategy
{
	@Override
	public <View extends MvpView> void apply(List<com.arellomobile.mvp.viewstate.ViewCommand<View>> currentState, com.arellomobile.mvp.viewstate.ViewCommand<View> entry)
	{
		// Clearing drops commands of every class, not only those of the new command's class.
		currentState.clear();
		currentState.add(entry);
	}

	@Override
	public <View extends MvpView> void afterApply(List<com.arellomobile.mvp.viewstate.ViewCommand<View>> currentState, com.arellomobile.mvp.viewstate.ViewCommand<View> entry)
	{
		// Do nothing
	}
}
