package com.arellomobile.mvp.binder;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.List;

/**
 * Lists the presenter fields of one delegated class; MvpDelegate fills each of them on create.
 */
public abstract class PresenterBinder<PresentersContainer>
{
	public abstract List<PresenterField<PresentersContainer>> getPresenterFields();
}
