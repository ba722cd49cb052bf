package com.fenroto.hafeed.feed;

import b.b.b.b_2;
import b.b.d.f;
import b.b.d.g;
import b.b.d.p;
import b.b.j.a_2;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.database.model.Picture;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.data.network.response.LikedPicturesResponse;
import com.fenroto.hafeed.data.network.response.PictureFeedResponse;
import com.fenroto.hafeed.domain.network.ConnectionState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Same paging model as PictureFeedStore, but for liked pictures. It adds tokenValidSubject, which
 * starts as true and turns false on token errors.
 */
@Singleton
public final class LikedPicturesStore {
    private final AppDatabase database;
    private final IPicturesFeedAPI feedApi;
    private final ConnectionState errorHandler;
    private final ArrayList<Picture> pictures;
    private final a_2<ArrayList<Picture>> feedSubject;
    private final a_2<Boolean> loadingSubject;
    private final a_2<Boolean> tokenValidSubject;

    private int currentPage;
    private int totalPages;


    @Inject
    public LikedPicturesStore(AppDatabase dataBase,
                              IPicturesFeedAPI feedApi,
                              ConnectionState errorHandler) {
        this.database = dataBase;
        this.feedApi = feedApi;
        this.errorHandler = errorHandler;
        pictures = new ArrayList<>();
        feedSubject = a_2.a(pictures);
        loadingSubject = a_2.a(false);
        tokenValidSubject = a_2.a(true);
    }


    public final b_2 refresh(String token) {
        loadingSubject.onNext(true);
        b_2 subscription = loadLikedPage(0, token, false);
        return subscription;
    }

    /*
    * feed getter
    * */
    public final a_2<ArrayList<Picture>> getLikedPictures() {
        observeCachedPictures();
        a_2<ArrayList<Picture>> feed = feedSubject;
        return feed;
    }

    /**
     * Does nothing once currentPage reaches totalPages. Both start at 0 until a response sets
     * them.
     */
    public final void loadMore(String token) {
        if (currentPage < totalPages)
            loadLikedPage(currentPage + 1, token, true);
    }

    /*
    * network request
    * */
    private b_2 loadLikedPage(int page, String token, boolean append) {
        b_2 subscription = feedApi.requestLikedPictures(page, token, "com.example.optimist")
                .b(b.b.i.a_2.b())
                .a((p<LikedPicturesResponse>) it -> {
                    // An unsuccessful response becomes an error whose message the error callback
                    // below matches by exact string.
                    if (!it.isSuccess())
                        throw sneakyThrow(new Exception("token is not valid"));
                    // A successful response sets the token flag back to true after an earlier
                    // failure.
                    tokenValidSubject.onNext(true);
                    // The page sits under getLikes(). When that is null, nothing is saved and
                    // false is returned.
                    boolean hasData = it.getLikes() != null;
                    if (hasData) {
                        if (database.d()) {
                            database.pictureDao().insertAll(it.getLikes().getData());
                        }
                    }

                    return hasData;
                })
                .a((g) ResponseExtractor.INSTANCE)
                .a(b.b.a.b.a_2.a())
                .b((f<PictureFeedResponse>) it -> {
                    // A refresh replaces the list while loadMore appends. Page numbers come from
                    // the inner response.
                    if (!append)
                        pictures.clear();
                    pictures.addAll(it.getData());
                    feedSubject.onNext(pictures);
                    currentPage = it.getCurrentPage();
                    totalPages = it.getLastPage();
                })
                .a((f<Throwable>) it -> {
                    // Must equal the message thrown above. The flag is updated first, then the
                    // general handler still runs.
                    if ("token is not valid".equals(it.getMessage())) {
                        tokenValidSubject.onNext(false);
                    }
                    errorHandler.handleError(it);
                })
                .a((b.b.d.a_2) () -> loadingSubject.onNext(false))
                .c();
        return subscription;
    }

    /*
    * db operations
    * */
    private b_2 observeCachedPictures() {
        b_2 subscription = database.pictureDao().getLikedPictures()
                .b(b.b.i.a_2.b())
                .a(b.b.a.b.a_2.a())
                .a((f<List<Picture>>) this::onCachedPictures)
                .b(LikedPicturesErrorLogger.INSTANCE)
                .b();
        return subscription;
    }

    /**
     * Database results replace the whole list, including pages appended from the network.
     */
    private void onCachedPictures(List<Picture> cachedPictures) {
        pictures.clear();
        pictures.addAll(cachedPictures);
        feedSubject.onNext(pictures);
    }

    // Throws a checked exception from a callback that does not declare it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }


    public final a_2<Boolean> getLoadingSubject() {
        return loadingSubject;
    }

    public final a_2<Boolean> getTokenValidSubject() {
        return tokenValidSubject;
    }
}
