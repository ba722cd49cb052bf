/*
 * Holds the ordered list of view commands that a view state replays. Each add or remove hands the
 * list and the command to the command's StateStrategy, which decides how the list changes.
 * applyMissing walks a copy of the list, so those strategy edits can't disturb the loop, and
 * replays every command the given set lacks.
 */
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommandStore<View extends MvpView>
{
	private List<com.arellomobile.mvp.viewstate.ViewCommand<View>> commands = new ArrayList<>();
	private Map<Class<? extends StateStrategy>, StateStrategy> strategies = new HashMap<>();

	/**
	 * Tries MoxyReflector.getStrategy first. If that gives null, a strategy is built by reflection, which needs an
	 * accessible no-arg constructor, and is then put in strategies.
	 */
	private StateStrategy getStrategy(com.arellomobile.mvp.viewstate.ViewCommand<View> command)
	{
		StateStrategy strategy = (StateStrategy) com.arellomobile.mvp.MoxyReflector.getStrategy(command.getStrategyClass());
		if (strategy == null)
		{
			try
			{
				strategy = command.getStrategyClass().newInstance();
			} catch (InstantiationException e)
			{
				throw new IllegalArgumentException("Unable to create state strategy: " + command.toString());
			} catch (IllegalAccessException e)
			{
				throw new IllegalArgumentException("Unable to create state strategy: " + command.toString());
			}

			strategies.put(command.getStrategyClass(), strategy);
		}

		return strategy;
	}

	public void add(com.arellomobile.mvp.viewstate.ViewCommand<View> command)
	{
		// The list changes only through the strategy. For example, AddToEndSingleStrategy turns
		// [A1, B1] into [B1, A2] when A2 has A1's class.
		getStrategy(command).apply(commands, command);
	}

	public void applyMissing(View view, Set<com.arellomobile.mvp.viewstate.ViewCommand<View>> commands)
	{
		// The loop iterates a snapshot, because remove passes the live list to afterApply, which
		// may edit it during the loop.
		for(com.arellomobile.mvp.viewstate.ViewCommand<View> command : new ArrayList<>(this.commands))
		{
			// Membership is decided by the set's equals and hashCode; ViewCommand itself defines
			// neither, so this is an identity match unless a subclass overrides them.
			if(commands.contains(command))
			{
				continue;
			}

			command.apply(view);

			// Both strategies in this package leave afterApply empty, so replayed commands stay in
			// the list for later views.
			remove(command);
		}
	}

	public boolean isEmpty()
	{
		return commands.isEmpty();
	}

	public List<com.arellomobile.mvp.viewstate.ViewCommand<View>> getCommands()
	{
		// This is the live list, not a copy; MvpViewState copies it into its own set when a view
		// detaches.
		return commands;
	}

	public void remove(com.arellomobile.mvp.viewstate.ViewCommand<View> command)
	{
		// Removal is up to the strategy: the command leaves the list only if afterApply takes it
		// out.
		getStrategy(command).afterApply(commands, command);
	}
}
