/*
 * Holds the in-memory picture feed and publishes it through feedSubject. It combines rows observed
 * from the local all-pictures query with pages fetched from the API. Fetched pages are stored in
 * the database on the io scheduler and merged into the list on the main thread, the same thread on
 * which the database observer updates it. refresh reloads from page 0 with loadingSubject raised,
 * and loadMore appends the next page while currentPage is below totalPages. Responses are not
 * checked for success here.
 */
package com.fenroto.hafeed.feed;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.database.model.Picture;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.domain.network.ConnectionState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PictureFeedStore {
    private final AppDatabase database;
    private final IPicturesFeedAPI feedApi;
    private final ConnectionState errorHandler;
    private final ArrayList<Picture> pictures;
    /**
     * Always emits the same pictures list object, so a held reference sees later changes.
     */
    private final BehaviorSubject<ArrayList<Picture>> feedSubject;
    private final BehaviorSubject<Boolean> loadingSubject;
    /**
     * Both are 0 at start, so loadMore is ignored until a loaded page has set them.
     */
    private int currentPage;
    private int totalPages;
    private Disposable cachedPictures;


    @Inject
    public PictureFeedStore(AppDatabase dataBase,
                            IPicturesFeedAPI feedApi,
                            ConnectionState errorHandler) {
        this.database = dataBase;
        this.feedApi = feedApi;
        this.errorHandler = errorHandler;
        pictures = new ArrayList<>();
        feedSubject = BehaviorSubject.createDefault(pictures);
        loadingSubject = BehaviorSubject.createDefault(false);
    }


    public final Disposable refresh(String token) {
        loadingSubject.onNext(true);
        // loadPage lowers loadingSubject in its doFinally, whatever the outcome.
        return loadPage(0, token, false);
    }

    /*
    * feed getter
    * */
    public final BehaviorSubject<ArrayList<Picture>> getFeed() {
        // Each call starts a database subscription in place of the last one, and its results
        // replace the list contents.
        if (cachedPictures != null) cachedPictures.dispose();
        cachedPictures = observeCachedPictures();
        return feedSubject;
    }

    public final void loadMore(String token) {
        // Example: with currentPage 1 and totalPages 3, this fetches page 2. The returned
        // Disposable is dropped, and loadingSubject is left as it is.
        if (currentPage < totalPages)
            loadPage(currentPage + 1, token, true);
    }

    /*
    * network request
    * */
    private Disposable loadPage(int page, String token, boolean append) {
        return feedApi.requestPictureFeed(page, token, "com.example.optimist")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(it -> {
                    // Only a response with data is saved, and only when database.isOpen() is true.
                    boolean hasData = it.getData() != null;
                    if (hasData) {
                        if (database.isOpen()) {
                            database.pictureDao().insertAll(it.getData());
                        }
                    }
                    // False makes the Maybe complete empty: the list and the page counters do not
                    // change, but doFinally still lowers loadingSubject.
                    return hasData;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(it -> {
                    if (!append)
                        pictures.clear();
                    // The table may have handed these rows over already; they are not added twice.
                    pictures.removeAll(it.getData());
                    pictures.addAll(it.getData());
                    feedSubject.onNext(pictures);
                    currentPage = it.getCurrentPage();
                    totalPages = it.getLastPage();
                })
                .doOnError(errorHandler::handleError)
                .doFinally(() -> {
                    // Runs after success, an empty result or an error; on an error, the list keeps
                    // its previous contents.
                    loadingSubject.onNext(false);
                })
                .subscribe();
    }

    /*
    * db operations
    * */
    private Disposable observeCachedPictures() {
        return database.pictureDao().getAllPictures()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(this::onCachedPictures)
                .doOnError(FeedErrorLogger.INSTANCE)
                .subscribe();
    }

    /**
     * Replaces the list contents wholesale with the query result, including any pages appended
     * from the network.
     */
    private void onCachedPictures(List<Picture> cachedPictures) {
        pictures.clear();
        pictures.addAll(cachedPictures);
        feedSubject.onNext(pictures);
    }


    public final BehaviorSubject<Boolean> getLoadingSubject() {
        return loadingSubject;
    }


}
