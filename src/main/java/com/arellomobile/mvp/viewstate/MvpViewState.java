/*
 * Tracks which views are attached and replays stored commands to each view as it attaches. When a
 * view detaches, the commands the store holds at that moment are kept as a snapshot for that view.
 * On reattach, only commands that aren't in the snapshot are replayed. For example, with [A, B]
 * stored at detach and C added later, reattaching replays only C. Weak maps hold views and
 * snapshots, so neither keeps a dead view alive.
 */
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class MvpViewState<View extends MvpView>
{
	protected CommandStore<View> commands = new CommandStore<>();

	/**
	 * Both sets are backed by WeakHashMap, so a view that becomes unreachable drops out without a
	 * detach call; attachingViews holds a view only while its replay runs.
	 */
	protected Set<View> attachedViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
	protected Set<View> attachingViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

	protected Map<View, Set<ViewCommand<View>>> savedStates = new WeakHashMap<>();

	public Set<View> getAttachedViews()
	{
		return attachedViews;
	}

	public void attachView(View view)
	{
		if(view == null)
			throw new IllegalArgumentException("Mvp view must be not null");

		// A view that is already attached gets no second replay.
		if(!attachedViews.add(view))
			return;

		attachingViews.add(view);

		Set<ViewCommand<View>> commands = savedStates.get(view);

		// With no snapshot, the empty set makes every stored command replay, which is the case for
		// a view attaching for the first time.
		restoreState(view, commands == null ? Collections.<ViewCommand<View>>emptySet() : commands);

		// Removing the snapshot after use means a later attach without a detach in between starts
		// from a full replay.
		savedStates.remove(view);

		attachingViews.remove(view);
	}

	protected void restoreState(View view, Set<ViewCommand<View>> commands)
	{
		if(this.commands.isEmpty())
			return;
		else
			this.commands.applyMissing(view, commands);
	}

	public void detachView(View currentView)
	{
		attachedViews.remove(currentView);
		attachingViews.remove(currentView);

		// The snapshot is a weak set, so a command drops out of it once nothing else holds that
		// command.
		Set<ViewCommand<View>> commands = Collections.newSetFromMap(new WeakHashMap<ViewCommand<View>, Boolean>());
		commands.addAll(this.commands.getCommands());

		savedStates.put(currentView, commands);
	}

	public void discardState(View view)
	{
		savedStates.remove(view);
	}
}
