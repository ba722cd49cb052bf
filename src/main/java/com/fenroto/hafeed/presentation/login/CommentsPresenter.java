/*
 * Presenter for the comments of one picture. The constructor ties three interactor streams to the
 * view: comment lists, the refresh flag and token validity, while sendComment, refresh and
 * loadMore only forward the user's action to the interactor. An invalid token opens Google
 * sign-in, and a successful sign-in loads this picture's comments again with the new id token. All
 * three subscriptions share one CompositeDisposable released in onDestroy.
 */
package com.fenroto.hafeed.presentation.login;

import android.util.Log;

import com.arellomobile.mvp.MvpPresenter;
import com.fenroto.auth.AuthCallback;
import com.fenroto.hafeed.App;
import com.fenroto.hafeed.data.database.model.Comment;
import com.fenroto.hafeed.usecase.CommentsInteractor;
import com.fenroto.hafeed.presentation.ui.tabs.TabManager;
import com.fenroto.hafeed.presentation.view.CommentsView;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsPresenter extends MvpPresenter<CommentsView> {
    private final CommentsInteractor interactor;
    private final CompositeDisposable disposables;
    private final TabManager navigator;
    /**
     * Fixed for the presenter's life: new comments are posted to this id, and incoming lists are
     * checked against it.
     */
    private final int pictureId;

    public final void sendComment(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.interactor.postComment(this.pictureId, text);
    }

    @Override
    public void onDestroy() {
        // Disposing stops the interactor streams from calling getViewState after the presenter is
        // gone.
        this.disposables.dispose();
        this.disposables.clear();
    }

    public final void refresh() {
        this.interactor.reloadComments();
    }

    public final void loadMore() {
        this.interactor.loadMoreComments();
    }

    public CommentsPresenter(int pictureId) {
        this.pictureId = pictureId;
        this.interactor = App.getGraph().getCommentsInteractor();
        this.navigator = App.getGraph().getTabManager();
        this.disposables = new CompositeDisposable();

        // The filter runs on every emitted list: it first reports emptiness to the view, then lets
        // through only a non-empty list whose first comment belongs to this picture, so a list for
        // post 7 never reaches showComments on the screen for post 9. toggleEmptyState still sees
        // lists that are then dropped.
        this.disposables.add(interactor.loadComments(pictureId).filter(new Predicate<ArrayList<Comment>>() {
            public final boolean test(ArrayList<Comment> it) {
                getViewState().toggleEmptyState(it.isEmpty());

                // Only the first comment is checked, so a list is taken to belong to a single
                // post.
                return !it.isEmpty() && it.get(0).getPostId() == pictureId;
            }
        }).subscribe(new Consumer<ArrayList<Comment>>                                        () {
            public final void accept(ArrayList<Comment> list) {

                Log.d("SDS", "i am here: CommentsPresenter getFeed Subject " + list.size());
                CommentsPresenter.this.getViewState().showComments(list);
            }
        }));

        this.disposables.add(interactor.isRefreshing().subscribe(new Consumer<Boolean>() {
            public final void accept(Boolean value) {
                Log.d("SDS", "i am here: CommentsPresenter isRefreshing Subject " + value);
                getViewState().toggleRefreshLayout(value);
            }
        }));

        // false means the stored token is not accepted and opens sign-in; true does nothing.
        this.disposables.add(interactor.isTokenValid().subscribe(new Consumer<Boolean>() {
            public final void accept(Boolean value) {
                if (!value) {
                    CommentsPresenter.this.navigator.showGoogleAuth(new AuthCallback() {
                        public void onSuccess(String idToken) {
                            Intrinsics.checkParameterIsNotNull(idToken, "idToken");
                            // The reload uses the fresh id token and the same pictureId this
                            // presenter was built with.
                            CommentsPresenter.this.interactor.loadCommentsForToken(idToken, pictureId);
                        }

                        public void onError(Throwable throwable) {
                            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                            // A sign-in failure is thrown from inside the callback instead of
                            // being shown to the user.
                            CommentsPresenter.<RuntimeException>rethrowUnchecked(throwable);
                        }
                    });
                }

            }
        }));
    }

    // Throws the given throwable as is, even when it is a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrowUnchecked(Throwable throwable) throws T {
        // Generic types are erased, so this cast is unchecked at runtime and the throwable leaves
        // unchanged; calling it with RuntimeException spares the callers a throws clause.
        throw (T) throwable;
    }
}
