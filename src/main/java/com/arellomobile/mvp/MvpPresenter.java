package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * The view state exists from the constructor on, so subclasses may call getViewState() in their
 * own constructors; commands sent before a view attaches are replayed to it.
 */
public abstract class MvpPresenter<View extends MvpView>
{
	private boolean firstLaunch = true;
	private final MvpViewState<View> viewState;

	@SuppressWarnings("unchecked")
	public MvpPresenter()
	{
		ViewStateProvider provider = (ViewStateProvider) MoxyReflector.getViewState(getClass());
		viewState = (MvpViewState<View>) provider.getViewState();
	}

	public void attachView(View view)
	{
		viewState.attachView(view);

		if (firstLaunch)
		{
			firstLaunch = false;
			onFirstViewAttach();
		}
	}

	public void detachView(View view)
	{
		viewState.detachView(view);
	}

	public void destroyView(View view)
	{
		viewState.discardState(view);
	}

	@SuppressWarnings("unchecked")
	public View getViewState()
	{
		return (View) viewState;
	}

	protected void onFirstViewAttach()
	{
	}

	public void onDestroy()
	{
	}
}
