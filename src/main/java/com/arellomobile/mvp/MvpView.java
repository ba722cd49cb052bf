package com.arellomobile.mvp;

/**
 * Marker for anything a presenter drives through its view state.
 */
public interface MvpView
{
}
