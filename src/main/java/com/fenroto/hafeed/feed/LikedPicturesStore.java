/*
 * Keeps an in-memory list of liked pictures and publishes it through feedSubject. The list is fed
 * from two sources: rows observed from the local liked-pictures query and pages fetched from the
 * API. Fetched pages are first written to the database on the io scheduler and then merged into
 * the list on the main thread. The database observer also updates the list on the main thread, so
 * the list is changed only there. refresh restarts from page 0 with loadingSubject raised, and
 * loadMore appends the next page while currentPage is below totalPages. tokenValidSubject goes
 * true on a successful response and false on an unsuccessful one.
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
public final class LikedPicturesStore {
    private final AppDatabase database;
    private final IPicturesFeedAPI feedApi;
    private final ConnectionState errorHandler;
    private final ArrayList<Picture> pictures;
    /**
     * Every emission is the same pictures list object, so subscribers also see its later changes.
     */
    private final BehaviorSubject<ArrayList<Picture>> feedSubject;
    private final BehaviorSubject<Boolean> loadingSubject;
    private final BehaviorSubject<Boolean> tokenValidSubject;

    /**
     * Both start at 0, so loadMore does nothing until a loaded page has set them from its
     * response.
     */
    private int currentPage;
    private int totalPages;
    private Disposable cachedPictures;


    @Inject
    public LikedPicturesStore(AppDatabase dataBase,
                              IPicturesFeedAPI feedApi,
                              ConnectionState errorHandler) {
        this.database = dataBase;
        this.feedApi = feedApi;
        this.errorHandler = errorHandler;
        pictures = new ArrayList<>();
        feedSubject = BehaviorSubject.createDefault(pictures);
        loadingSubject = BehaviorSubject.createDefault(false);
        tokenValidSubject = BehaviorSubject.createDefault(true);
    }


    public final Disposable refresh(String token) {
        loadingSubject.onNext(true);
        // loadingSubject goes back to false in the doFinally of loadLikedPage, whether the result
        // is success, empty or error.
        return loadLikedPage(0, token, false);
    }

    /*
    * feed getter
    * */
    public final BehaviorSubject<ArrayList<Picture>> getLikedPictures() {
        // The database subscription of an earlier call gives way to this one.
        if (cachedPictures != null) cachedPictures.dispose();
        cachedPictures = observeCachedPictures();
        return feedSubject;
    }

    public final void loadMore(String token) {
        // Example: after a response with currentPage 2 and lastPage 5, this requests page 3; once
        // currentPage reaches 5, calls are ignored. loadingSubject is not raised here, and the
        // returned Disposable is dropped.
        if (currentPage < totalPages)
            loadLikedPage(currentPage + 1, token, true);
    }

    /*
    * network request
    * */
    private Disposable loadLikedPage(int page, String token, boolean append) {
        return feedApi.requestLikedPictures(page, token, "com.example.optimist")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(it -> {
                    // doOnError below compares against this thrown message to decide whether to
                    // mark the token invalid.
                    if (!it.isSuccess())
                        throw sneakyThrow(new Exception("token is not valid"));
                    tokenValidSubject.onNext(true);
                    boolean hasData = it.getLikes() != null;
                    if (hasData) {
                        if (database.isOpen()) {
                            database.pictureDao().insertAll(it.getLikes().getData());
                        }
                    }

                    // If likes is null, the Maybe completes empty, so the list and the page
                    // counters stay as they were.
                    return hasData;
                })
                .map(ResponseExtractor.INSTANCE)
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
                .doOnError(it -> {
                    if ("token is not valid".equals(it.getMessage())) {
                        tokenValidSubject.onNext(false);
                    }
                    errorHandler.handleError(it);
                })
                .doFinally(() -> loadingSubject.onNext(false))
                .subscribe();
    }

    /*
    * db operations
    * */
    private Disposable observeCachedPictures() {
        return database.pictureDao().getLikedPictures()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(this::onCachedPictures)
                .doOnError(LikedPicturesErrorLogger.INSTANCE)
                .subscribe();
    }

    /**
     * Replaces the list contents with the query result, including any pages appended from the
     * network.
     */
    private void onCachedPictures(List<Picture> cachedPictures) {
        pictures.clear();
        pictures.addAll(cachedPictures);
        feedSubject.onNext(pictures);
    }

    // Throws a checked exception from a callback that does not declare it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is unchecked and is not checked at runtime, so the original Exception escapes
        // with its message intact.
        throw (E) thrown;
    }


    public final BehaviorSubject<Boolean> getLoadingSubject() {
        return loadingSubject;
    }

    public final BehaviorSubject<Boolean> getTokenValidSubject() {
        return tokenValidSubject;
    }
}
