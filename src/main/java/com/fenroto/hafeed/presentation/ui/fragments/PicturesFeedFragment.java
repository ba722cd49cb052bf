package com.fenroto.hafeed.presentation.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

/**
 * Picture list whose "isLiked" argument picks the liked or the not-liked feed.
 */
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
     * Called by PicturesFeedPresenterBinder. Without arguments the presenter gets false.
     */
    public RefreshingPresenter createPresenter(){
        Bundle args = getArguments();
        if(args != null){
            return new RefreshingPresenter(args.getBoolean("isLiked"));
        } else return new RefreshingPresenter(false);
    }

    /**
     * Shows or hides the swipe spinner on request from the presenter.
     */
    @Override
    public void toggleIsRefreshing(boolean isRefreshing) {
        SwipeRefreshLayout swipeRefreshLayout = refreshLayout;

        swipeRefreshLayout.setRefreshing(isRefreshing);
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
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;

        // The spinner cycles through these two colors.
        swipeRefreshLayout.setColorSchemeResources(new int[]{R.color.colorPrimary, R.color.colorAccent});
        swipeRefreshLayout = this.refreshLayout;

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A swipe asks the presenter to reload through refresh().
                presenter.refresh();
            }
        });
        Bundle args = this.getArguments();
        PictureAdapter adapter;

        // Without arguments this falls back to true, while createPresenter falls back to false.
        // Both read the same "isLiked" key.
        boolean isLiked = args != null ? args.getBoolean("isLiked") : true;

        if(isLiked){
            // The two feeds differ only in the tag string and the flag handed to the adapter.
            adapter = new PictureAdapter(this.getMvpDelegate(), "liked", isLiked, (Fragment)this);
        } else adapter =  new PictureAdapter(this.getMvpDelegate(), "notLiked", isLiked, (Fragment)this);

        RecyclerView recyclerView = this.recyclerView;

        recyclerView.setHasFixedSize(true);
        Context layoutContext = recyclerView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(layoutContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        Context dividerContext = recyclerView.getContext();

        // 1 is the vertical orientation, giving lines between rows.
        DividerItemDecoration divider = new DividerItemDecoration(dividerContext, 1);
        recyclerView.addItemDecoration(divider);
        // Requests more pictures once the list can't scroll further down
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Direction 1 means downward. The check runs on every scroll callback, so the call
                // can repeat while the end stays reached.
                if (!recyclerView.canScrollVertically(1)) {
                    presenter.loadMore();
                }

            }
        });
    }



    public static final class PicturesFeedFactory {
        public final PicturesFeedFragment newInstance(boolean isLiked) {
            PicturesFeedFragment fragment = new PicturesFeedFragment();
            Bundle args = new Bundle();
            // The same key is read in createPresenter and onViewCreated.
            args.putBoolean("isLiked",isLiked);
            fragment.setArguments(args);
            return fragment;
        }


        private PicturesFeedFactory() {
        }
    }
}
