/*
 * A single call on a view that the store can record and replay later. Its strategy class tells
 * CommandStore how adding it changes the stored list.
 */
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public abstract class ViewCommand<View extends MvpView>
{
	private final String tag;
	/**
	 * CommandStore resolves this class to a StateStrategy instance on every add and remove.
	 */
	private final Class<? extends StateStrategy> strategyClass;

	protected ViewCommand(String tag, Class<? extends StateStrategy> strategy)
	{
		this.tag = tag;
		this.strategyClass = strategy;
	}

	public Class<? extends StateStrategy> getStrategyClass()
	{
		return strategyClass;
	}

	/**
	 * May run more than once, once for each view that attaches, so it should give the same result
	 * each time.
	 */
	public abstract void apply(View mvpView);
}
