/*
 * Shows the picture feed as a Moxy-aware RecyclerView adapter. As a FeedView, it gets its list
 * from a PictureListPresenter through showFeed. Its MvpDelegate is a child of the parent's
 * delegate, and each PictureViewHolder gets its own child delegate under a distinct id. Glide
 * requests are tied to the given fragment.
 */
package com.fenroto.hafeed.presentation.ui.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpDelegate;
import com.fenroto.hafeed.data.database.model.Picture;
import com.fenroto.hafeed.presentation.login.PictureListPresenter;
import com.fenroto.hafeed.presentation.view.FeedView;
import com.fenroto.optimist.R;

import java.util.ArrayList;

public final class PictureAdapter extends MvpRecyclerAdapter<PictureViewHolder> implements FeedView {

    /**
     * Filled in by PictureAdapterPresenterBinder through createPresenter.
     */
    public PictureListPresenter presenter;

    private ArrayList<Picture> items;
    /**
     * Gives each new holder a unique delegate id: the first holder gets "0", the next "1", and so
     * on.
     */
    private int idCounter;
    private final boolean liked;
    private final Fragment fragment;

    public PictureAdapter(final MvpDelegate<?> parentDelegate, String id, boolean liked, final Fragment fragment) {
        super(parentDelegate, id);
        this.items = new ArrayList<>();
        this.liked = liked;
        this.fragment = fragment;
        // Creates and attaches the delegate right away in the constructor, so the presenter is
        // bound as soon as the adapter exists.
        getDelegate().onCreate();
        getDelegate().onAttach();
    }

    public PictureListPresenter createPresenter() {
        // Passes the liked flag from the constructor into the presenter.
        return new PictureListPresenter(liked);
    }

    public PictureViewHolder createHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false);
        return new PictureViewHolder(layout, getDelegate(), String.valueOf(idCounter++), com.bumptech.glide.Glide.with(fragment));
    }

    public void bindHolder(PictureViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public void showFeed(ArrayList<Picture> list) {
        // Keeps the given list itself rather than a copy.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        this.bindHolder(holder, position);
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }
}
