/*
 * Holds the comments for the picture on screen, loads them page by page from the feed API and
 * publishes the list, a loading flag and a token-validity flag through BehaviorSubjects.
 * loadComments cancels any running request and replaces the list with the first page. loadNextPage
 * appends the next page, but only when no request is running and pages remain. addComment posts a
 * comment and puts the server's copy first. An unsuccessful response fails the chain with "token
 * is not valid", which sets the validity flag false. Every failure goes to the ConnectionState
 * handler.
 */
package com.fenroto.hafeed.feed;

import android.util.Log;

import io.reactivex.functions.Predicate;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.database.model.Comment;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.data.network.response.comment.CommentListResponse;
import com.fenroto.hafeed.data.network.response.comment.CommentPage;
import com.fenroto.hafeed.domain.network.ConnectionState;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CommentsRepository {

    private final AppDatabase dataBase;
    private final IPicturesFeedAPI feedApi;
    private final ConnectionState errorHandler;
    /**
     * Handle of the latest page request. Once a request ends, its subscriber reports itself
     * disposed, so a handle that is not yet disposed means a request is still running.
     */
    private io.reactivex.disposables.Disposable commentsDisposable;
    /**
     * The single list behind commentsSubject; it is cleared and refilled in place and never
     * replaced, and it changes only after observeOn to the main thread.
     */
    private final ArrayList<Comment> comments;
    private final io.reactivex.subjects.BehaviorSubject<ArrayList<Comment>> commentsSubject;
    private final io.reactivex.subjects.BehaviorSubject<Boolean> loadingSubject;
    /**
     * Both start at 0 and are set from each successful page, so loadNextPage does nothing until a
     * first page has arrived.
     */
    private int currentPage;
    private int totalPages;
    private final io.reactivex.subjects.BehaviorSubject<Boolean> tokenValiditySubject;

    @Inject
    public CommentsRepository(AppDatabase dataBase, IPicturesFeedAPI feedApi, ConnectionState errorHandler) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataBase, "dataBase");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(feedApi, "feedApi");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorHandler, "errorHandler");
        this.dataBase = dataBase;
        this.feedApi = feedApi;
        this.errorHandler = errorHandler;
        comments = new ArrayList();
        // Seeded with the list itself, so a new subscriber gets it at once, empty at first, and
        // every later emission is this same instance.
        commentsSubject = io.reactivex.subjects.BehaviorSubject.createDefault(comments);
        loadingSubject = io.reactivex.subjects.BehaviorSubject.createDefault(false);
        tokenValiditySubject = io.reactivex.subjects.BehaviorSubject.createDefault(true);
        
    }
    
    public final io.reactivex.subjects.BehaviorSubject<Boolean> observeLoading() {

        return loadingSubject;
        
    }
    
    public final io.reactivex.subjects.BehaviorSubject<ArrayList<Comment>> observeComments(int pictureId) {
        return commentsSubject;
    }
    
    public final void loadComments(int pictureId, String token) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(token, "token");
        // A request still running, perhaps for the previous picture, gives way to this one. Its end
        // sets loading to false, so loading is set to true after it.
        if(commentsDisposable != null && !commentsDisposable.isDisposed()) {
            commentsDisposable.dispose();
        }
        loadingSubject.onNext(true);

        // Page 0 with append false, so a successful answer clears the list before adding the page.
        commentsDisposable = requestComments(pictureId, 0, token, false);
    }
    
    public final void addComment(int pictureId, String text, String token) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "text");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(token, "token");
        // The success check sits before doOnError so that its thrown error reaches the handler,
        // and before toSingle, which gets a value only when the check passes. This subscription is
        // not kept, so loadComments cannot cancel it.
        feedApi.addPictureComment(pictureId, text, token, "com.example.app").subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(CommentSuccessPredicate.INSTANCE)
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        if("token is not valid".equals(it.getMessage())) {
                            tokenValiditySubject.onNext(false);
                        }

                        errorHandler.handleError(it);
                    }
                }).toSingle().map(CommentMapper.INSTANCE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new io.reactivex.functions.Consumer<Comment>() {
                    @Override
                    public final void accept(Comment comment) {
                        // Index 0 puts the new comment at the front; the same list is then emitted
                        // again.
                        comments.add(0, comment);
                        commentsSubject.onNext(comments);
                    }
                }).subscribe();


    }

    public final io.reactivex.subjects.BehaviorSubject<Boolean> observeTokenValidity() {
        return tokenValiditySubject;
    }

    private io.reactivex.disposables.Disposable requestComments(int pictureId, int page,
            String token, final boolean append) {
        // Only this filter sets the validity flag back to true. A successful response with no page
        // returns false, so the chain ends with no value: the list stays as it was, but doFinally
        // still clears the loading flag.
        return feedApi.requestPictureComments(pictureId, page, token).subscribeOn(io.reactivex.schedulers.Schedulers.io()).filter(
            new Predicate<CommentListResponse>() {
                // Fails the chain when the server rejects the token
                @Override
                public final boolean test(CommentListResponse it) {
                    if(!it.isSuccess()) throw sneakyThrow(new Exception("token is not valid"));
                    else {
                        tokenValiditySubject.onNext(true);

                        return it.getComments() != null;
                    }
                }

                // Rethrows any throwable without declaring it
                private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                    throw (E) thrown;
                }


        }).map(CommentPageMapper.INSTANCE).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(new io.reactivex.functions.Consumer<CommentPage>() {
        @Override
        public final void accept(CommentPage response)  {
            // With append false, a first page of 10 comments leaves exactly those 10 in the list;
            // with append true they are added after the current ones.
            if(!append) {
                comments.clear();
            }

            comments.addAll(response.getData());
            // The page numbers come from the server response.
            currentPage = response.getCurrentPage();
            totalPages = response.getLastPage();
            commentsSubject.onNext(comments);
            Log.d("SDS", "i am here doOnSuccess apiRequest");
        }
        }).doOnError( new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // Matching the message tells a rejected token, which also sets the flag false,
                // apart from network and other failures, which only reach the handler.
                if("token is not valid".equals(it.getMessage())) {
                    tokenValiditySubject.onNext(false);
                }

                errorHandler.handleError(it);
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // doFinally also runs when the request is disposed, so every way a request ends
                // sets the flag false.
                loadingSubject.onNext(false);
                
            }
        }).subscribe();
    }

    public final void loadNextPage(int pictureId, String token) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(token, "token");
        
        // While a request is running, for the first page or a later one, this call does nothing
        // instead of starting a second append.
        if(commentsDisposable != null && !commentsDisposable.isDisposed()) {
            return;
        }

        // The page after currentPage is requested: with currentPage 2 and totalPages 3, page 3. A
        // failed request leaves currentPage as it was, so the same page is asked for again. At the
        // last page nothing happens.
        if(currentPage < totalPages) commentsDisposable = requestComments(pictureId, currentPage + 1, token, true);

    }

}
