/*
 * onCreate binds presenters only on its first call, then forwards to the children on every call.
 * Attach and detach go to this delegate's presenters first, then to the children. Destroy works in
 * the opposite order, children first. The delegated object must implement MvpView, because every
 * presenter call casts it.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.binder.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates and binds the presenters of one delegated object (an activity, fragment, adapter or row)
 * and attaches it to them as their view. Child delegates follow their parent's lifecycle.
 */
public class MvpDelegate<Delegated>
{
	private final Delegated delegated;
	private final List<MvpPresenter> presenters = new ArrayList<>();
	private final List<MvpDelegate<?>> childDelegates = new ArrayList<>();
	private boolean created;

	public MvpDelegate(Delegated delegated)
	{
		this.delegated = delegated;
	}

	public void setParentDelegate(MvpDelegate<?> delegate, String childId)
	{
		// Adding the same child twice makes it get every callback twice.
		delegate.childDelegates.add(this);
	}

	@SuppressWarnings("unchecked")
	public void onCreate()
	{
		// The created flag stays true even after onDestroy, so a later onCreate binds nothing
		// again.
		if (!created)
		{
			created = true;
			for (Object binder : MoxyReflector.getPresenterBinders(delegated.getClass()))
			{
				for (PresenterField field : ((PresenterBinder<Delegated>) binder).getPresenterFields())
				{
					MvpPresenter presenter = field.providePresenter(delegated);
					// The presenter is written into the delegated field before any attach, so it
					// is ready when onAttach runs.
					field.bind(delegated, presenter);
					presenters.add(presenter);
				}
			}
		}

		for (MvpDelegate<?> child : childDelegates)
		{
			child.onCreate();
		}
	}

	@SuppressWarnings("unchecked")
	public void onAttach()
	{
		for (MvpPresenter presenter : presenters)
		{
			presenter.attachView((MvpView) delegated);
		}

		for (MvpDelegate<?> child : childDelegates)
		{
			child.onAttach();
		}
	}

	@SuppressWarnings("unchecked")
	public void onDetach()
	{
		for (MvpPresenter presenter : presenters)
		{
			presenter.detachView((MvpView) delegated);
		}

		for (MvpDelegate<?> child : childDelegates)
		{
			child.onDetach();
		}
	}

	@SuppressWarnings("unchecked")
	public void onDestroy()
	{
		// Children are torn down before this delegate's own presenters.
		for (MvpDelegate<?> child : childDelegates)
		{
			child.onDestroy();
		}
		childDelegates.clear();

		for (MvpPresenter presenter : presenters)
		{
			// Discarding the saved state before onDestroy drops this view's replay record.
			presenter.destroyView((MvpView) delegated);
			presenter.onDestroy();
		}
		presenters.clear();
	}
}
