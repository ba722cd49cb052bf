/*
 * Presenter that shows one picture feed, either the regular one or the liked one. It subscribes
 * once, in the constructor, to the chosen interactor's feed stream and hands each emitted list to
 * the view. The subscription lives in a CompositeDisposable released in onDestroy.
 */
package com.fenroto.hafeed.presentation.login;

import com.arellomobile.mvp.MvpPresenter;
import com.fenroto.hafeed.App;
import com.fenroto.hafeed.data.database.model.Picture;
import com.fenroto.hafeed.usecase.FeedContract;
import com.fenroto.hafeed.presentation.view.FeedView;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class PictureListPresenter extends MvpPresenter<FeedView> {
    private final FeedContract interactor;
    private final CompositeDisposable disposables;

    @Override
    public void onDestroy() {
        this.disposables.dispose();
        this.disposables.clear();
    }

    public PictureListPresenter(boolean liked) {
        // liked selects the liked feed's interactor, otherwise the regular one. RefreshingPresenter
        // makes the same choice from the same flag.
        this.interactor = liked ? App.getGraph().getLikedFeedInteractor() : App.getGraph().getFeedInteractor();
        this.disposables = new CompositeDisposable();
        // subscribeOn moves the subscription work onto the IO scheduler, and observeOn brings each
        // list back to the main thread, where showFeed may touch views.
        this.disposables.add(this.interactor.getFeed().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<Picture>>() {
            public final void accept(ArrayList<Picture> it) {
                getViewState().showFeed(it);
            }
        }));
    }
}
