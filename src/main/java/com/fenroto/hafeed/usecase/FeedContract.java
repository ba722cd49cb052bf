/*
 * Describes the feed use case: observe the picture list, the loading state and token validity as
 * BehaviorSubjects, and trigger a refresh, paging or Google sign-in. FeedInteractor implements it.
 */
package com.fenroto.hafeed.usecase;

import io.reactivex.subjects.BehaviorSubject;

import com.fenroto.hafeed.data.database.model.Picture;

import java.util.ArrayList;

public interface FeedContract {

    public BehaviorSubject<Boolean> isTokenValid();

    public void authenticate(String googleIdToken);

    public BehaviorSubject<ArrayList<Picture>> getFeed();

    public BehaviorSubject<Boolean> isLoading();

    public void refreshFeed();

    public void loadMore();
}
