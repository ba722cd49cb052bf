package com.fenroto.hafeed.feed;

import android.util.Log;

import b.b.d.p;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.database.model.Comment;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.data.network.response.comment.CommentListResponse;
import com.fenroto.hafeed.data.network.response.comment.CommentPage;
import com.fenroto.hafeed.domain.network.ConnectionState;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds one list of comments for whichever picture was loaded last, plus the page position of the
 * last load. Page loads are tracked so that only one runs at a time.
 */
@Singleton
public final class CommentsRepository {

    private final AppDatabase dataBase;
    private final IPicturesFeedAPI feedApi;
    private final ConnectionState errorHandler;
    private b.b.b.b_2 commentsDisposable;
    /**
     * The same list instance is changed and emitted again on every change. Subscribers receive
     * this list, not a snapshot.
     */
    private final ArrayList<Comment> comments;
    private final b.b.j.a_2<ArrayList<Comment>> commentsSubject;
    private final b.b.j.a_2<Boolean> loadingSubject;
    /**
     * currentPage and totalPages come from the last page response, and loadNextPage relies on
     * them.
     */
    private int currentPage;
    private int totalPages;
    private final b.b.j.a_2<Boolean> tokenValiditySubject;

    @Inject
    public CommentsRepository(AppDatabase dataBase, IPicturesFeedAPI feedApi, ConnectionState errorHandler) {
        c.c.b.c_2.b(dataBase, "dataBase");
        c.c.b.c_2.b(feedApi, "feedApi");
        c.c.b.c_2.b(errorHandler, "errorHandler");
        this.dataBase = dataBase;
        this.feedApi = feedApi;
        this.errorHandler = errorHandler;
        comments = new ArrayList();
        commentsSubject = b.b.j.a_2.a(comments);
        loadingSubject = b.b.j.a_2.a(false);
        tokenValiditySubject = b.b.j.a_2.a(true);
        
    }
    
    public final b.b.j.a_2<Boolean> observeLoading() {

        return loadingSubject;
        
    }
    
    public final b.b.j.a_2<ArrayList<Comment>> observeComments(int pictureId) {
        
        b.b.j.a_2<ArrayList<Comment>> subject = commentsSubject;
        c.c.b.c_2.a(subject, "feedSub");
        
        return subject;
    }
    
    public final void loadComments(int pictureId, String token) {
        c.c.b.c_2.b(token, "token");
        loadingSubject.onNext(true);
        
        // A new first-page request starts only when none exists or the previous one is disposed.
        if(commentsDisposable != null) {
            b.b.b.b_2 commentRequest = commentsDisposable;
            if(commentRequest == null) c.c.b.c_2.a();
            if(!commentRequest.isDisposed()) {
                loadingSubject.onNext(false);
            }
            else {
                // Page 0 is requested without append, so its results replace the current contents
                // of the list.
                commentsDisposable = (b.b.b.b_2)requestComments(pictureId, 0, token, false);
            }
        }
        else commentsDisposable = (b.b.b.b_2)requestComments(pictureId, 0, token, false);
    }
    
    public final void addComment(int pictureId, String text, String token) {
        c.c.b.c_2.b(text, "text");
        c.c.b.c_2.b(token, "token");
        // A new comment is inserted at index 0 so it appears first. A failure whose message is
        // "token is not valid" marks the token invalid before the error handler sees it.
        feedApi.addPictureComment(pictureId, text, token, "com.example.app").b(b.b.i.a_2.b())
                .a(CommentSuccessPredicate.INSTANCE)
                .a(new b.b.d.f<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        // Exact text match against the message thrown by CommentSuccessPredicate
                        // and requestComments. Changing either side breaks token detection.
                        if(c.c.b.c_2.a((Object)it.getMessage(), (Object)"token is not valid")) {
                            tokenValiditySubject.onNext(false);
                        }

                        errorHandler.handleError(it);
                    }
                }).b().b(CommentMapper.INSTANCE)
                .b(b.b.a.b.a_2.a()).a(new b.b.d.f<Comment>() {
                    @Override
                    public final void a(Comment comment) {
                        comments.add(0, comment);
                        commentsSubject.onNext(comments);
                    }
                }).b();


    }

    public final b.b.j.a_2<Boolean> observeTokenValidity() {
        return tokenValiditySubject;
    }

    private b.b.b.b_2 requestComments(int pictureId, int page,
            String token, final boolean append) {
        return feedApi.requestPictureComments(pictureId, page, token).b(b.b.i.a_2.b()).a(
            new p<CommentListResponse>() {
                // Fails the chain when the server rejects the token
                @Override
                public final boolean a(CommentListResponse it) {
                    try {
                        c.c.b.c_2.b(it, "it");

                        // This message text is matched in the error consumer below and in
                        // addComment.
                        if(!it.isSuccess()) throw (Throwable)(new Exception("token is not valid"));
                        else {
                            // Any successful response marks the token valid again.
                            tokenValiditySubject.onNext(true);

                            return it.getComments() != null || it.getComments() != null;
                        }
                    } catch(Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                // Rethrows any throwable without declaring it
                private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                    throw (E) thrown;
                }


        }).a(CommentPageMapper.INSTANCE).a(b.b.a.b.a_2.a())
                .b(new b.b.d.f<CommentPage>() {
        @Override
        public final void a(CommentPage response)  {
            // append is false for the first page. loadNextPage passes true, which adds to the
            // existing list.
            if(!append) {
                comments.clear();
            }

            comments.addAll(response.getData());
            // The page numbers come from the server response and replace the value loadNextPage
            // incremented.
            currentPage = response.getCurrentPage();
            totalPages = response.getLastPage();
            commentsSubject.onNext(comments);
            Log.d("SDS", "i am here doOnSuccess apiRequest");
        }
        }).a( new b.b.d.f<Throwable>() {
            @Override
            public final void a(Throwable it) {
                // Same message match as in addComment.
                if(c.c.b.c_2.a((Object)it.getMessage(), (Object)"token is not valid")) {
                    tokenValiditySubject.onNext(false);
                }

                errorHandler.handleError(it);
            }
        }).a(new b.b.d.a_2() {
            @Override
            public final void a() {
                loadingSubject.onNext(false);
                
            }
        }).c();
    }

    public final void loadNextPage(int pictureId, String token) {
        c.c.b.c_2.b(token, "token");
        
        if(commentsDisposable != null) {
            b.b.b.b_2 commentRequest = commentsDisposable;
            if(commentRequest == null) c.c.b.c_2.a();
            // A running request blocks another page load, which prevents loading the same page
            // twice.
            if(!commentRequest.isDisposed()) {
                return;
            }
        }

        // currentPage is incremented before the request: with currentPage 2 and totalPages 3, page
        // 3 is requested. At the last page nothing happens.
        if(currentPage < totalPages) commentsDisposable = requestComments(pictureId, ++currentPage, token, true);

    }

}
