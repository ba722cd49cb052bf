package com.arellomobile.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Presenters are bound in onCreate, the activity is attached as their view from onStart to onStop,
 * and they are destroyed with the activity.
 */
public class MvpAppCompatActivity extends AppCompatActivity
{
	private MvpDelegate<? extends MvpAppCompatActivity> mvpDelegate;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getMvpDelegate().onCreate();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		getMvpDelegate().onAttach();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		getMvpDelegate().onDetach();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		getMvpDelegate().onDestroy();
	}

	public MvpDelegate getMvpDelegate()
	{
		if (mvpDelegate == null)
		{
			mvpDelegate = new MvpDelegate<>(this);
		}
		return mvpDelegate;
	}
}
