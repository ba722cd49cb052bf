package com.arellomobile.mvp.presenter;

/**
 * LOCAL: the presenter lives as long as the object whose field it fills.
 */
public enum PresenterType
{
	LOCAL
}
