/*
 * Shows a swipe-to-refresh list of pictures, either the liked ones or the others, chosen by a
 * boolean in the fragment arguments. The factory stores the flag, and createPresenter turns it
 * into a RefreshingPresenter for the binder. onViewCreated reads the flag again to pick the
 * adapter. Swipes and reaching the end of the list go to the presenter, which drives the spinner
 * through toggleIsRefreshing.
 */
package com.fenroto.hafeed.presentation.ui.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.fenroto.hafeed.presentation.login.RefreshingPresenter;
import com.fenroto.hafeed.presentation.ui.adapter.PictureAdapter;
import com.fenroto.hafeed.presentation.view.RefreshingView;
import com.fenroto.optimist.R;

public final class PicturesFeedFragment extends MvpAppCompatFragment implements RefreshingView {

    public static final PicturesFeedFactory factory = new PicturesFeedFactory();
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View emptyView;

    public RefreshingPresenter presenter;

    public final RefreshingPresenter getPresenter() {
        return presenter;
    }

    /**
     * Called by PicturesFeedPresenterBinder. With no arguments the presenter gets false, and
     * getBoolean also returns false when the key is missing.
     */
    public RefreshingPresenter createPresenter(){
        Bundle args = getArguments();
        if(args != null){
            return new RefreshingPresenter(args.getBoolean("isLiked"));
        } else return new RefreshingPresenter(false);
    }

    @Override
    public void toggleIsRefreshing(boolean isRefreshing) {
        // Called by the presenter. A swipe shows the spinner by itself, and a call here with false
        // is what hides it.
        refreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pictures_feed, container, false);
        View child = view.findViewById(R.id.recyclerView);
        this.recyclerView = (RecyclerView) child;
        child = view.findViewById(R.id.refreshLayout);
        this.refreshLayout = (SwipeRefreshLayout) child;
        child = view.findViewById(R.id.emptyErrorView);
        this.emptyView = child;
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A swipe asks the presenter to reload through refresh().
                presenter.refresh();
            }
        });
        Bundle args = this.getArguments();
        PictureAdapter adapter;

        // With no arguments this falls back to true, unlike createPresenter. Fragments built by
        // the factory always have the key, so both read the same value.
        boolean isLiked = args != null ? args.getBoolean("isLiked") : true;

        // The adapter gets the fragment's MvpDelegate, a string key that differs between the liked
        // and not-liked feeds, the flag itself, and this fragment.
        if(isLiked){
            adapter = new PictureAdapter(this.getMvpDelegate(), "liked", isLiked, this);
        } else adapter =  new PictureAdapter(this.getMvpDelegate(), "notLiked", isLiked, this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // Vertical orientation gives lines between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // Requests more pictures once the list can't scroll further down
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Direction 1 is downward. onScrolled fires again on later scroll events, so
                // loadMore can arrive more than once while at the end.
                if (!recyclerView.canScrollVertically(1)) {
                    presenter.loadMore();
                }

            }
        });
    }



    public static final class PicturesFeedFactory {
        /**
         * Stores the flag under "isLiked", the key that both createPresenter and onViewCreated
         * read.
         */
        public final PicturesFeedFragment newInstance(boolean isLiked) {
            PicturesFeedFragment fragment = new PicturesFeedFragment();
            Bundle args = new Bundle();
            args.putBoolean("isLiked",isLiked);
            fragment.setArguments(args);
            return fragment;
        }


        private PicturesFeedFactory() {
        }
    }
}
