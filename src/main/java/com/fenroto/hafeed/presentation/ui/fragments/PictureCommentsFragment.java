/*
 * Shows the comments of one post in a swipe-to-refresh list, with a field for writing a new
 * comment. The post id travels in the fragment arguments: the factory stores it, createPresenter
 * reads it, and the binder installs the resulting presenter. Sending, swiping and scrolling to the
 * bottom all go to the presenter. The presenter calls back through toggleEmptyState,
 * toggleRefreshLayout and showComments. Those callbacks use view fields that are set in
 * onCreateView, so they need the view to exist.
 */
package com.fenroto.hafeed.presentation.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.transition.TransitionInflater;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.fenroto.hafeed.data.database.model.Comment;
import com.fenroto.hafeed.presentation.login.CommentsPresenter;
import com.fenroto.hafeed.presentation.ui.adapter.CommentAdapter;
import com.fenroto.hafeed.presentation.view.CommentsView;
import com.fenroto.optimist.R;

import java.util.ArrayList;

public final class PictureCommentsFragment extends MvpAppCompatFragment implements CommentsView {

    /**
     * Shared factory instance. The private constructor of PictureCommentsFactory means only this
     * class can create one.
     */
    public static final PictureCommentsFactory factory = new PictureCommentsFactory();

    public PictureCommentsFragment() {
    }

    /**
     * Created once with the fragment, so the same adapter is attached again in onViewCreated each
     * time the view is rebuilt.
     */
    private final CommentAdapter adapter = new CommentAdapter();
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView noCommentsView;
    private ImageView pictureView;
    private TextInputEditText commentInput;

    public CommentsPresenter presenter;

    public final CommentsPresenter getPresenter() {
        return presenter;
    }

    /**
     * Called by PictureCommentsPresenterBinder. With no arguments the id is 0, and Bundle.getInt
     * also returns 0 when the key is missing, so a fragment not built by the factory asks for post
     * 0.
     */
    public CommentsPresenter createPresenter(){
        Bundle args = getArguments();
        if(args != null){
            return new CommentsPresenter(args.getInt("postId"));
        } else return new CommentsPresenter(0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_comments,container,false);

        View child = view.findViewById(R.id.recyclerView);
        this.recyclerView = (RecyclerView)child;
        child = view.findViewById(R.id.refreshLayout);
        this.refreshLayout = (SwipeRefreshLayout)child;
        child = view.findViewById(R.id.tvNoComments);
        this.noCommentsView = (TextView)child;
        child = view.findViewById(R.id.ivPicture);
        this.pictureView = (ImageView)child;
        child = view.findViewById(R.id.etComment);
        this.commentInput = (TextInputEditText) child;

        view.findViewById(R.id.tvSend).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // A comment made only of spaces has a nonzero length and is still sent.
                        String comment = commentInput.getText().toString();
                        // Empty comments are not sent
                        if (comment.length() != 0) {
                            getPresenter().sendComment(commentInput.getText().toString());
                            // Clearing the field after sending keeps a second tap from sending the
                            // same text again.
                            commentInput.setText(null);
                        }
                    }
                });



        // Uses the platform fade transition when this fragment enters.
        setEnterTransition(
                TransitionInflater.from(getContext()).inflateTransition(android.R.transition.fade)
        );

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A swipe asks the presenter to load again through refresh(). The spinner is
                // driven by toggleRefreshLayout.
                presenter.refresh();
            }
        });

        // Tells the list that item changes do not alter its own size, so it can skip resizing
        // itself.
        recyclerView.setHasFixedSize(true);
        // false keeps the normal, non-reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(adapter);

        // Vertical orientation gives lines between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // Requests more comments once the list can't scroll further down
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Direction 1 means downward. onScrolled fires on every later scroll event and
                // after layouts, so loadMore can be called several times while the end is showing.
                if (!recyclerView.canScrollVertically(1)) {
                    presenter.loadMore();
                }

            }
        });

    }

    @Override
    public void toggleEmptyState(boolean isEmpty) {
        // GONE takes the placeholder out of the layout while comments exist.
        noCommentsView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }


    @Override
    public void toggleRefreshLayout(boolean isRefreshing) {
        // A swipe starts the spinner on its own, but only a call here with false stops it.
        refreshLayout.setRefreshing(isRefreshing);

    }

    @Override
    public void showComments(ArrayList<Comment> list) {
        this.adapter.setComments(list);
        // Moves the view to the end after each update so the newest comments show. With 5 comments
        // it asks for position 4, the last.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        Log.d("SDS"," scrollTo " + adapter.getItemCount());



    }

    /**
     * Builds fragments with the post id stored under the "postId" key that createPresenter reads.
     * The arguments are set before the fragment is attached, as setArguments requires.
     */
    public static final class PictureCommentsFactory {
        public final PictureCommentsFragment newInstance(int postId) {
            PictureCommentsFragment fragment = new PictureCommentsFragment();
            Bundle args = new Bundle();
            args.putInt("postId",postId);
            fragment.setArguments(args);
            return fragment;
        }

        private PictureCommentsFactory() {
        }
    }
}
