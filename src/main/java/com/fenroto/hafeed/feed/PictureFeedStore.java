package com.fenroto.hafeed.feed;

import b.b.b.b_2;
import b.b.d.f;
import b.b.d.p;
import b.b.j.a_2;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.database.model.Picture;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.data.network.response.PictureFeedResponse;
import com.fenroto.hafeed.domain.network.ConnectionState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Single shared store. The pictures list is cleared and refilled in place, and that same list
 * object is pushed to feedSubject each time.
 */
@Singleton
public final class PictureFeedStore {
    private final AppDatabase database;
    private final IPicturesFeedAPI feedApi;
    private final ConnectionState errorHandler;
    private final ArrayList<Picture> pictures;
    private final a_2<ArrayList<Picture>> feedSubject;
    private final a_2<Boolean> loadingSubject;
    private int currentPage;
    private int totalPages;


    @Inject
    public PictureFeedStore(AppDatabase dataBase,
                            IPicturesFeedAPI feedApi,
                            ConnectionState errorHandler) {
        this.database = dataBase;
        this.feedApi = feedApi;
        this.errorHandler = errorHandler;
        pictures = new ArrayList<>();
        feedSubject = a_2.a(pictures);
        loadingSubject = a_2.a(false);
    }


    /**
     * Loading is set to true before the request so observers see it until the completion callback
     * sets it back to false. Page 0 with append false replaces the list.
     */
    public final b_2 refresh(String token) {
        loadingSubject.onNext(true);
        b_2 subscription = loadPage(0, token, false);
        return subscription;
    }

    /*
    * feed getter
    * */
    public final a_2<ArrayList<Picture>> getFeed() {
        // Each call starts another database subscription, and its results replace the list
        // contents.
        observeCachedPictures();
        a_2<ArrayList<Picture>> feed = feedSubject;
        return feed;
    }

    /**
     * Does nothing once currentPage has reached totalPages. Both start at 0, so no further page is
     * asked for until a response sets them.
     */
    public final void loadMore(String token) {
        if (currentPage < totalPages)
            loadPage(currentPage + 1, token, true);
    }

    /*
    * network request
    * */
    private b_2 loadPage(int page, String token, boolean append) {
        b_2 subscription = feedApi.requestPictureFeed(page, token, "com.example.optimist")
                .b(b.b.i.a_2.b())
                .a((p<PictureFeedResponse>) it -> {
                    // Only a response with data is saved, and only when database.d() is true.
                    boolean hasData = it.getData() != null;
                    if (hasData) {
                        if (database.d()) {
                            database.pictureDao().insertAll(it.getData());
                        }
                    }
                    return hasData;
                })
                .a(b.b.a.b.a_2.a())
                .b((f<PictureFeedResponse>) it -> {
                    // A refresh replaces the list while loadMore appends. For example, a second
                    // page of 20 after a first page of 20 gives 40 items.
                    if (!append)
                        pictures.clear();
                    pictures.addAll(it.getData());
                    feedSubject.onNext(pictures);
                    // Page bounds come from the server response and drive the next loadMore check.
                    currentPage = it.getCurrentPage();
                    totalPages = it.getLastPage();
                })
                .a((f<Throwable>) errorHandler::handleError)
                .a((b.b.d.a_2) () -> {
                    loadingSubject.onNext(false);
                })
                .c();
        return subscription;
    }

    /*
    * db operations
    * */
    private b_2 observeCachedPictures() {
        b_2 subscription = database.pictureDao().getAllPictures()
                .b(b.b.i.a_2.b())
                .a(b.b.a.b.a_2.a())
                .a((f<List<Picture>>) this::onCachedPictures)
                .b(FeedErrorLogger.INSTANCE)
                .b();
        return subscription;
    }

    /**
     * Database results replace everything, including pages appended from the network.
     */
    private void onCachedPictures(List<Picture> cachedPictures) {
        pictures.clear();
        pictures.addAll(cachedPictures);
        feedSubject.onNext(pictures);
    }


    public final a_2<Boolean> getLoadingSubject() {
        return loadingSubject;
    }


}
