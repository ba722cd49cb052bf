package com.arellomobile.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Presenters are bound in onCreate, before onCreateView; the fragment is attached as their view
 * while started and detached when stopped or when its view goes.
 */
public class MvpAppCompatFragment extends Fragment
{
	private MvpDelegate<? extends MvpAppCompatFragment> mvpDelegate;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getMvpDelegate().onCreate();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		getMvpDelegate().onAttach();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		getMvpDelegate().onDetach();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		getMvpDelegate().onDetach();
	}

	@Override
	public void onDestroy()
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
