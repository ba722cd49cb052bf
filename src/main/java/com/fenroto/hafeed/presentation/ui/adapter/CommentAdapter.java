/*
 * Shows a list of comments in a RecyclerView. Each row is an item_comment layout that a
 * CommentHolder fills in. setComments replaces the whole list and redraws every row.
 */
package com.fenroto.hafeed.presentation.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenroto.hafeed.data.database.model.Comment;
import com.fenroto.optimist.R;

import java.util.ArrayList;

public final class CommentAdapter extends RecyclerView.Adapter<CommentHolder> {
    /**
     * The adapter owns this list; callers change it only through setComments.
     */
    private ArrayList<Comment> comments = new ArrayList<>();

    public CommentHolder createHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new CommentHolder(layout);
    }

    public void bindHolder(CommentHolder holder, int position) {
        holder.bind(comments.get(position));
    }

    public void setComments(ArrayList<Comment> list) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // are not shown. An empty list clears the view.
        comments.clear();
        comments.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        this.bindHolder(holder, position);
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }
}
