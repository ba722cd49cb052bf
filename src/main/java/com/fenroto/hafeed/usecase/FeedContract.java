package com.fenroto.hafeed.usecase;

import b.b.j.a_2;

import com.fenroto.hafeed.data.database.model.Picture;

import java.util.ArrayList;

/**
 * FeedInteractor implements this. authenticate takes a Google ID token.
 */
public interface FeedContract {

    public a_2<Boolean> isRefreshing();

    public void authenticate(String googleIdToken);

    public a_2<ArrayList<Picture>> getFeed();

    public a_2<Boolean> isLoading();

    public void refreshFeed();

    public void loadMore();
}
