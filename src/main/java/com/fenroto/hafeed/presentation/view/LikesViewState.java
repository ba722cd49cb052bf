/*
 * Moxy view-state proxy for LikesView. Both methods wrap their argument in a command, queue it in
 * commands and forward the call to each attached view. When any view is attached, the command is
 * then dropped, so replay through apply covers only calls made while no view was attached.
 */
package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class LikesViewState extends MvpViewState<LikesView> implements LikesView {

    @Override
    public void updateLikesCount(int newValue) {
        LikesViewState.UpdateLikesCountCommand command = new LikesViewState.UpdateLikesCountCommand(newValue);
        this.commands.add(command);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (LikesView view : this.attachedViews) {
                view.updateLikesCount(newValue);
            }

            this.commands.remove(command);
        }

    }

    @Override
    public void updateLike(boolean data) {
        // The parameter named data becomes the command's liked field, and apply passes that field
        // back into updateLike.
        LikesViewState.UpdateLikeCommand command = new LikesViewState.UpdateLikeCommand(data);
        this.commands.add(command);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (LikesView view : this.attachedViews) {
                view.updateLike(data);
            }

            this.commands.remove(command);
        }

    }

    public class UpdateLikesCountCommand extends ViewCommand<LikesView> {
        public final int count;

        UpdateLikesCountCommand(int count) {
            // Each command class has its own tag and AddToEndSingleStrategy, so counts and flags
            // are deduplicated separately: a replay restores the last count and the last flag
            // together.
            super("updateLikesCount", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(LikesView viewController) {
            viewController.updateLikesCount(this.count);
        }
    }

    public class UpdateLikeCommand extends ViewCommand<LikesView> {
        public final boolean liked;

        UpdateLikeCommand(boolean liked) {
            super("updateLike", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.liked = liked;
        }

        @Override
        public void apply(LikesView viewController) {
            viewController.updateLike(this.liked);
        }
    }
}
