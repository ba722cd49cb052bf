/*
 * Three lookup tables are filled once in the static initializer when the class first loads, and
 * nothing in this class writes to them afterwards. MvpPresenter's constructor calls getViewState
 * with its own runtime class and casts the result to ViewStateProvider. MvpDelegate.onCreate calls
 * getPresenterBinders with the delegated object's runtime class. Every lookup matches the exact
 * class only, so a subclass of a registered class finds nothing.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.fenroto.hafeed.presentation.login.CommentsPresenter;
import com.fenroto.hafeed.presentation.login.CommentsPresenterProvider;
import com.fenroto.hafeed.presentation.login.MainPresenter;
import com.fenroto.hafeed.presentation.login.MainPresenterProvider;
import com.fenroto.hafeed.presentation.login.NetworkErrorPresenterProvider;
import com.fenroto.hafeed.presentation.login.PicturePresenter;
import com.fenroto.hafeed.presentation.login.ProfilePresenter;
import com.fenroto.hafeed.presentation.login.PicturePresenterProvider;
import com.fenroto.hafeed.presentation.login.RefreshingPresenter;
import com.fenroto.hafeed.presentation.login.PictureListPresenter;
import com.fenroto.hafeed.presentation.login.PictureListPresenterProvider;
import com.fenroto.hafeed.presentation.login.NetworkErrorPresenter;
import com.fenroto.hafeed.presentation.login.RefreshingPresenterProvider;
import com.fenroto.hafeed.presentation.login.ProfilePresenterProvider;
import com.fenroto.hafeed.presentation.ui.activity.HomeActivity;
import com.fenroto.hafeed.presentation.ui.activity.HomeActivityPresenterBinder;
import com.fenroto.hafeed.presentation.ui.adapter.PictureAdapter;
import com.fenroto.hafeed.presentation.ui.adapter.PictureAdapterPresenterBinder;
import com.fenroto.hafeed.presentation.ui.adapter.PictureHolderPresenterBinder;
import com.fenroto.hafeed.presentation.ui.adapter.PictureViewHolder;
import com.fenroto.hafeed.presentation.ui.fragments.NetworkErrorFragment;
import com.fenroto.hafeed.presentation.ui.fragments.NetworkErrorPresenterBinder;
import com.fenroto.hafeed.presentation.ui.fragments.PictureCommentsFragment;
import com.fenroto.hafeed.presentation.ui.fragments.PictureCommentsPresenterBinder;
import com.fenroto.hafeed.presentation.ui.fragments.PicturesFeedFragment;
import com.fenroto.hafeed.presentation.ui.fragments.PicturesFeedPresenterBinder;
import com.fenroto.hafeed.presentation.ui.fragments.ProfileFragment;
import com.fenroto.hafeed.presentation.ui.fragments.ProfilePresenterBinder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tables a generated reflector would hold: each presenter's view state provider (matched by
 * view type), each delegated class's binders, and one shared instance per state strategy.
 */
public final class MoxyReflector
{
	/**
	 * Keyed by presenter class, not view class. One provider instance is shared by every presenter
	 * of that class.
	 */
	private static final Map<Class<?>, Object> viewStateProviders = new HashMap<>();
	/**
	 * Each value is an immutable one-element list, so the same binder object serves every instance
	 * of the delegated class.
	 */
	private static final Map<Class<?>, List<Object>> presenterBinders = new HashMap<>();
	private static final Map<Class<?>, Object> strategies = new HashMap<>();

	/**
	 * Registration happens here only, so adding a presenter, screen or strategy means adding a put
	 * line below.
	 */
	static
	{
		// A presenter class missing from this block makes MvpPresenter's constructor fail with a
		// NullPointerException when it calls getViewState on the null provider.
		viewStateProviders.put(MainPresenter.class, new MainPresenterProvider());
		viewStateProviders.put(RefreshingPresenter.class, new RefreshingPresenterProvider());
		viewStateProviders.put(PictureListPresenter.class, new PictureListPresenterProvider());
		viewStateProviders.put(PicturePresenter.class, new PicturePresenterProvider());
		viewStateProviders.put(CommentsPresenter.class, new CommentsPresenterProvider());
		viewStateProviders.put(ProfilePresenter.class, new ProfilePresenterProvider());
		viewStateProviders.put(NetworkErrorPresenter.class, new NetworkErrorPresenterProvider());

		// Keys must be the concrete runtime classes, because getPresenterBinders looks them up by
		// delegated.getClass().
		presenterBinders.put(HomeActivity.class, Collections.<Object>singletonList(new HomeActivityPresenterBinder()));
		presenterBinders.put(PicturesFeedFragment.class, Collections.<Object>singletonList(new PicturesFeedPresenterBinder()));
		presenterBinders.put(PictureCommentsFragment.class, Collections.<Object>singletonList(new PictureCommentsPresenterBinder()));
		presenterBinders.put(ProfileFragment.class, Collections.<Object>singletonList(new ProfilePresenterBinder()));
		presenterBinders.put(NetworkErrorFragment.class, Collections.<Object>singletonList(new NetworkErrorPresenterBinder()));
		presenterBinders.put(PictureAdapter.class, Collections.<Object>singletonList(new PictureAdapterPresenterBinder()));
		presenterBinders.put(PictureViewHolder.class, Collections.<Object>singletonList(new PictureHolderPresenterBinder()));

		strategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		strategies.put(SingleStateStrategy.class, new SingleStateStrategy());
	}

	public static Object getViewState(Class<?> presenterClass)
	{
		// Returns null for an unregistered class.
		return viewStateProviders.get(presenterClass);
	}

	public static List<Object> getPresenterBinders(Class<?> delegated)
	{
		List<Object> binders = presenterBinders.get(delegated);
		// An unregistered class gets an empty list rather than null, so MvpDelegate.onCreate binds
		// no presenters for it. For example, a subclass of HomeActivity falls into this case.
		return binders != null ? binders : Collections.emptyList();
	}

	public static Object getStrategy(Class<?> strategyClass)
	{
		// Returns null for an unregistered strategy class.
		return strategies.get(strategyClass);
	}
}
