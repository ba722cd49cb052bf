/*
 * Moxy view-state proxy for RefreshingView. toggleIsRefreshing queues a command and forwards the
 * flag to each attached view. When any view is attached, the command is then dropped, so only a
 * value set while detached is replayed through apply.
 */
package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class RefreshingViewState extends MvpViewState<RefreshingView> implements RefreshingView {

    @Override
    public void toggleIsRefreshing(boolean refreshing) {
        RefreshingViewState.ToggleIsRefreshingCommand command = new RefreshingViewState.ToggleIsRefreshingCommand(refreshing);
        this.commands.add(command);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (RefreshingView view : this.attachedViews) {
                view.toggleIsRefreshing(refreshing);
            }

            this.commands.remove(command);
        }

    }

    public class ToggleIsRefreshingCommand extends ViewCommand<RefreshingView> {
        public final boolean refreshing;

        ToggleIsRefreshingCommand(boolean refreshing) {
            // With AddToEndSingleStrategy, toggling true and then false while detached replays
            // only false, so the indicator is not left on after reattaching.
            super("toggleIsRefreshing", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.refreshing = refreshing;
        }

        @Override
        public void apply(RefreshingView viewController) {
            viewController.toggleIsRefreshing(this.refreshing);
        }
    }
}
