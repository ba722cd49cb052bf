/*
 * Describes one presenter field: its tag, lifetime type, id and presenter class are fixed at
 * construction, and subclasses supply how to create a presenter for a container and how to store
 * one into it.
 */
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

public abstract class PresenterField<PresentersContainer>
{
	protected final String tag;
	protected final PresenterType type;
	protected final String presenterId;
	protected final Class<? extends MvpPresenter<?>> presenterClass;

	protected PresenterField(String tag, PresenterType type, String presenterId, Class<? extends MvpPresenter<?>> presenterClass)
	{
		this.tag = tag;

		this.type = type;

		this.presenterId = presenterId;

		this.presenterClass = presenterClass;
	}

	public PresenterType getType()
	{
		return type;
	}

	/**
	 * Ignores the container and returns the fixed tag.
	 */
	public String getTag(PresentersContainer delegated)
	{
		return tag;
	}

	public abstract void bind(PresentersContainer delegated, MvpPresenter presenter);

	public abstract MvpPresenter<?> providePresenter(PresentersContainer delegated);

	public Class<? extends MvpPresenter<?>> getPresenterClass()
	{
		return presenterClass;
	}
}
