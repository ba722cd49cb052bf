/*
 * Moxy view-state proxy for CommentsView. Each call is wrapped in a command that records its
 * argument, is queued in commands and is delivered straight to every attached view. When at least
 * one view is attached, the queued command is then removed. When none is attached, it stays so
 * that apply can replay it later. All three methods follow this pattern on the shared commands
 * list and differ only in tag and payload.
 */
package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.fenroto.hafeed.data.database.model.Comment;

import java.util.ArrayList;
public class CommentsViewState extends MvpViewState<CommentsView> implements CommentsView {

    @Override
    public void showComments(ArrayList<Comment> comments) {
        // The command is queued before the attach check, so a call made while no view is attached
        // is not lost.
        CommentsViewState.ShowCommentsCommand command = new CommentsViewState.ShowCommentsCommand(comments);
        this.commands.add(command);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (CommentsView view : this.attachedViews) {
                view.showComments(comments);
            }

            // Every attached view already has the call, so the queued copy is dropped; only calls
            // made with no view attached remain for replay.
            this.commands.remove(command);
        }

    }

    @Override
    public void toggleEmptyState(boolean emptyState) {
        CommentsViewState.ToggleEmptyStateCommand command = new CommentsViewState.ToggleEmptyStateCommand(emptyState);
        this.commands.add(command);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (CommentsView view : this.attachedViews) {
                view.toggleEmptyState(emptyState);
            }

            this.commands.remove(command);
        }

    }

    @Override
    public void toggleRefreshLayout(boolean refreshLayout) {
        CommentsViewState.ToggleRefreshLayoutCommand command = new CommentsViewState.ToggleRefreshLayoutCommand(refreshLayout);
        this.commands.add(command);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (CommentsView view : this.attachedViews) {
                view.toggleRefreshLayout(refreshLayout);
            }

            this.commands.remove(command);
        }

    }

    public class ToggleEmptyStateCommand extends ViewCommand<CommentsView> {
        public final boolean empty;

        ToggleEmptyStateCommand(boolean empty) {
            // The tag and AddToEndSingleStrategy make Moxy keep only the newest command of this
            // class. Toggling true and then false while detached therefore replays just false.
            super("toggleEmptyState", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.empty = empty;
        }

        @Override
        public void apply(CommentsView viewController) {
            viewController.toggleEmptyState(this.empty);
        }
    }

    public class ToggleRefreshLayoutCommand extends ViewCommand<CommentsView> {
        public final boolean visible;

        ToggleRefreshLayoutCommand(boolean visible) {
            super("toggleRefreshLayout", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CommentsView viewController) {
            viewController.toggleRefreshLayout(this.visible);
        }
    }

    public class ShowCommentsCommand extends ViewCommand<CommentsView> {
        /**
         * This holds the caller's list reference, so a replay shows the list as it is at replay
         * time.
         */
        public final ArrayList<Comment> comments;

        ShowCommentsCommand(ArrayList<Comment> comments) {
            super("showComments", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.comments = comments;
        }

        @Override
        public void apply(CommentsView viewController) {
            viewController.showComments(this.comments);
        }
    }
}
