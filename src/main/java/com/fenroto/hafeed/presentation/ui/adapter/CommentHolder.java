/*
 * Holds the three text views of one comment row and fills them from a Comment. The creation time
 * is formatted with DateFormatter.
 */
package com.fenroto.hafeed.presentation.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenroto.hafeed.data.database.model.Comment;
import com.fenroto.hafeed.presentation.format.DateFormatter;
import com.fenroto.optimist.R;

public final class CommentHolder extends RecyclerView.ViewHolder {
    private final TextView userName;
    private final TextView commentText;
    private final TextView timeText;

    public CommentHolder(View itemView) {
        super(itemView);
        // The views are looked up once here, so each later bind avoids calling findViewById.
        userName = itemView.findViewById(R.id.tvUser);
        commentText = itemView.findViewById(R.id.tvComment);
        timeText = itemView.findViewById(R.id.tvTime);
    }

    public void bind(Comment itemComment) {
        userName.setText(itemComment.getUserName());
        commentText.setText(itemComment.getCommentText());
        // A new formatter is built for each bind, because it takes the timestamp in its
        // constructor.
        DateFormatter formatter = new DateFormatter(itemComment.getCreatedAt());
        timeText.setText(formatter.formatDateTime());
    }
}
