package com.arellomobile.mvp.binder;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.binder.b_2;

/**
 * Links one presenter field of a PresentersContainer to its presenter; subclasses do the actual
 * field reads and writes.
 */
public abstract class PresenterBinder<PresentersContainer>
{
	protected final String tag;
	protected final b_2 type;
	protected final String presenterId;
	protected final Class<? extends MvpPresenter<?>> presenterClass;

	protected PresenterBinder(String tag, b_2 type, String presenterId, Class<? extends MvpPresenter<?>> presenterClass)
	{
		this.tag = tag;

		this.type = type;

		this.presenterId = presenterId;

		this.presenterClass = presenterClass;
	}

	public b_2 getType()
	{
		return type;
	}

	/**
	 * Returns the fixed tag and ignores the container. Subclasses may override this to derive the
	 * tag from the container.
	 */
	public String getTag(PresentersContainer delegated)
	{
		return tag;
	}

	public abstract void bindPresenter(PresentersContainer delegated, MvpPresenter presenter);

	public abstract MvpPresenter<?> getPresenter(PresentersContainer delegated);

	public Class<? extends MvpPresenter<?>> getPresenterClass()
	{
		return presenterClass;
	}
}
