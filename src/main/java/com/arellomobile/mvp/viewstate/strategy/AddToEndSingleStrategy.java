/*
 * Replaces a command of the same concrete class and puts the new one at the end, so the latest
 * call of each kind is kept in call order. For example, [A1, B1] plus A2 gives [B1, A2].
 */
package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;

import java.util.Iterator;
import java.util.List;

public class AddToEndSingleStrategy implements StateStrategy
{
	@Override
	public <View extends MvpView> void apply(List<com.arellomobile.mvp.viewstate.ViewCommand<View>> currentState, com.arellomobile.mvp.viewstate.ViewCommand<View> entry)
	{
		Iterator<com.arellomobile.mvp.viewstate.ViewCommand<View>> iterator = currentState.iterator();
		while(iterator.hasNext())
		{
			com.arellomobile.mvp.viewstate.ViewCommand<View> command = iterator.next();
			// Only exact class equality matches, so a subclass and its parent count as different
			// kinds.
			if(command.getClass() == entry.getClass())
			{
				iterator.remove();
				// Only the first match is removed. The list holds at most one command of each
				// class only if every add for that class goes through this strategy.
				break;
			}
		}

		currentState.add(entry);
	}

	@Override
	public <View extends MvpView> void afterApply(List<com.arellomobile.mvp.viewstate.ViewCommand<View>> currentState, com.arellomobile.mvp.viewstate.ViewCommand<View> entry)
	{
		// Do nothing
	}
}
