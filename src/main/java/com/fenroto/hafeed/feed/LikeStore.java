package com.fenroto.hafeed.feed;

import b.b.d.f;
import b.b.d.p;
import b.b.j.a_2;
import b.b.u;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.database.model.Picture;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.data.network.response.LikeResponse;
import com.fenroto.hafeed.domain.network.ConnectionState;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends like and dislike requests and mirrors success into the local picture row.
 * tokenValidSubject starts as true.
 */
@Singleton
public final class LikeStore {
    private final AppDatabase database;
    private final IPicturesFeedAPI feedApi;
    private final ConnectionState errorHandler;

    private final a_2<Boolean> tokenValidSubject = a_2.a(true);

    @Inject
    public LikeStore(AppDatabase dataBase,
                     IPicturesFeedAPI feedApi,
                     ConnectionState errorHandler) {
        this.database = dataBase;
        this.feedApi = feedApi;
        this.errorHandler = errorHandler;
    }

    public final a_2<Boolean> getTokenValidSubject() {
        return tokenValidSubject;
    }

    /**
     * liked is the current state: false sends a like and true sends a dislike.
     */
    public final u<LikeResponse> toggleLike(int id, String token, boolean liked) {
        u<LikeResponse> response;
        if (!liked) {
            // The like request passes the package name string, but the dislike request does not.
            response = feedApi.like(id, token, "com.example.optimist")
                    .b(b.b.i.a_2.b())
                    .b((f<Throwable>) errorHandler::handleError)
                    .a((f<LikeResponse>) it -> {
                        // The local row is touched only after the server reports success. It is
                        // read by id, then written back with liked set.
                        if (it.isSuccess()) {
                            database.pictureDao().getPictureById(id)
                                    .a((f<Picture>) p -> {
                                        p.setLiked(true);
                                        database.pictureDao().insert(p);
                                    })
                                    .b(LikeErrorLogger.INSTANCE)
                                    .b();
                        }
                    })
                    .a(b.b.a.b.a_2.a());
        } else {
            response = feedApi.dislike(id, token)
                    .b(b.b.i.a_2.b())
                    .a((p<LikeResponse>) TokenValidator.INSTANCE)
                    .b()
                    .b((f<Throwable>) errorHandler::handleError)
                    .a((f<LikeResponse>) it -> {
                        if (it.isSuccess()) {
                            database.pictureDao().getPictureById(id)
                                    .a((f<Picture>) p -> {
                                        p.setLiked(true);
                                        database.pictureDao().insert(p);
                                    })
                                    .b((f<Throwable>) t -> {
                                        // This must equal the message TokenValidator throws.
                                        // Changing either string stops the token flag from being
                                        // set to false.
                                        if ("token is not valid".equals(t.getMessage())) {
                                            tokenValidSubject.onNext(false);
                                        }
                                        errorHandler.handleError(t);
                                    })
                                    .b();
                        }
                    })
                    .a(b.b.a.b.a_2.a());
        }

        return response;
    }
}
