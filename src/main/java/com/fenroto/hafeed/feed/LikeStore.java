/*
 * Sends like and unlike requests for a picture. When the server confirms, it copies the new liked
 * flag and like count into the local picture row. The Single from toggleLike does its network work
 * on the io scheduler and delivers its result on the Android main thread. The row update is a
 * separate subscription started inside that chain; its Disposable is not kept, and the returned
 * Single does not carry its outcome. Only the unlike path checks the response through
 * TokenValidator and can push false into tokenValidSubject, which starts as true and is never set
 * back to true here.
 */
package com.fenroto.hafeed.feed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.data.network.response.LikeResponse;
import com.fenroto.hafeed.domain.network.ConnectionState;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LikeStore {
    private final AppDatabase database;
    private final IPicturesFeedAPI feedApi;
    private final ConnectionState errorHandler;

    /**
     * Replays its latest value to each new subscriber.
     */
    private final BehaviorSubject<Boolean> tokenValidSubject = BehaviorSubject.createDefault(true);

    @Inject
    public LikeStore(AppDatabase dataBase,
                     IPicturesFeedAPI feedApi,
                     ConnectionState errorHandler) {
        this.database = dataBase;
        this.feedApi = feedApi;
        this.errorHandler = errorHandler;
    }

    public final BehaviorSubject<Boolean> getTokenValidSubject() {
        return tokenValidSubject;
    }

    /**
     * liked is the state before the toggle: false sends a like request and true sends a dislike
     * request.
     */
    public final Single<LikeResponse> toggleLike(int id, String token, boolean liked) {
        Single<LikeResponse> response;
        if (!liked) {
            response = feedApi.like(id, token, "com.example.optimist")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnError(errorHandler::handleError)
                    .doOnSuccess(it -> {
                        // The local row is touched only after the server reports success. It is
                        // read by id, then written back with liked and the server's count set,
                        // so a list rebound from the table shows them too.
                        if (it.isSuccess()) {
                            database.pictureDao().getPictureById(id)
                                    .doOnSuccess(p -> {
                                        p.setLiked(true);
                                        p.setLikes(it.getLikes());
                                        database.pictureDao().insert(p);
                                    })
                                    .doOnError(LikeErrorLogger.INSTANCE)
                                    .subscribe();
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        } else {
            // TokenValidator throws on an unsuccessful response instead of returning false, so
            // toSingle receives either the response or that error.
            response = feedApi.dislike(id, token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .filter(TokenValidator.INSTANCE)
                    .toSingle()
                    .doOnError(t -> {
                        // This text must match the message TokenValidator throws. Any other error
                        // only reaches the error handler.
                        if ("token is not valid".equals(t.getMessage())) {
                            tokenValidSubject.onNext(false);
                        }
                        errorHandler.handleError(t);
                    })
                    .doOnSuccess(it -> {
                        if (it.isSuccess()) {
                            // Same row update as the like path, but it clears liked. If this
                            // update fails, the error goes to the error handler instead of only
                            // having its stack trace printed.
                            database.pictureDao().getPictureById(id)
                                    .doOnSuccess(p -> {
                                        p.setLiked(false);
                                        p.setLikes(it.getLikes());
                                        database.pictureDao().insert(p);
                                    })
                                    .doOnError(errorHandler::handleError)
                                    .subscribe();
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }

        return response;
    }
}
