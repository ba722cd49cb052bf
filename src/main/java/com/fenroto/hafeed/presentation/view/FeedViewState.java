/*
 * Moxy view-state proxy for FeedView. showFeed queues a command carrying the list and hands the
 * list to each attached view. When any view is attached, the command is then removed, so only a
 * call made while detached remains for replay through apply.
 */
package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.fenroto.hafeed.data.database.model.Picture;

import java.util.ArrayList;
public class FeedViewState extends MvpViewState<FeedView> implements FeedView {

    @Override
    public void showFeed(ArrayList<Picture> feed) {
        FeedViewState.ShowFeedCommand command = new FeedViewState.ShowFeedCommand(feed);
        this.commands.add(command);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (FeedView view : this.attachedViews) {
                view.showFeed(feed);
            }

            this.commands.remove(command);
        }

    }

    public class ShowFeedCommand extends ViewCommand<FeedView> {
        public final ArrayList<Picture> feed;

        ShowFeedCommand(ArrayList<Picture> feed) {
            // AddToEndSingleStrategy keeps only the latest showFeed command, so a view that
            // attaches later replays the newest feed, not every earlier one.
            super("showFeed", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.feed = feed;
        }

        @Override
        public void apply(FeedView viewController) {
            viewController.showFeed(this.feed);
        }
    }
}
