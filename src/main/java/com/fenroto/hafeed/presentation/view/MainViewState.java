/*
 * Moxy view-state proxy for MainView. Every call becomes a command that is queued in commands and
 * sent at once to every attached view. If any view is attached, the command is then removed; with
 * no view attached it stays queued for apply to replay. Each command's strategy decides what
 * survives while no view is attached.
 */
package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class MainViewState extends MvpViewState<MainView> implements MainView {

    @Override
    public void toggleNavBarVisibility(boolean navBarVisible) {
        // The parameter name differs from the interface's toggle, but the value passes unchanged
        // into navBarVisible and comes back out through apply.
        MainViewState.ToggleNavBarVisibilityCommand command = new MainViewState.ToggleNavBarVisibilityCommand(navBarVisible);
        this.commands.add(command);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (MainView view : this.attachedViews) {
                view.toggleNavBarVisibility(navBarVisible);
            }

            this.commands.remove(command);
        }

    }

    @Override
    public void superOnBackPressed() {
        // This command carries no data; replaying it just calls superOnBackPressed on the
        // receiving view.
        MainViewState.SuperOnBackPressedCommand command = new MainViewState.SuperOnBackPressedCommand();
        this.commands.add(command);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (MainView view : this.attachedViews) {
                view.superOnBackPressed();
            }

            this.commands.remove(command);
        }

    }

    @Override
    public void showError() {
        MainViewState.ShowErrorCommand command = new MainViewState.ShowErrorCommand();
        this.commands.add(command);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (MainView view : this.attachedViews) {
                view.showError();
            }

            this.commands.remove(command);
        }

    }

    /**
     * Under Moxy's SingleStateStrategy, queuing this command clears every other queued command. A
     * toggle followed by showError leaves only showError queued. showError followed by a toggle
     * leaves both, in that order.
     */
    public class ShowErrorCommand extends ViewCommand<MainView> {
        ShowErrorCommand() {
            // Passes SingleStateStrategy where ToggleNavBarVisibilityCommand passes
            // AddToEndSingleStrategy. SuperOnBackPressedCommand uses SingleStateStrategy as well.
            super("showError", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
        }

        @Override
        public void apply(MainView viewController) {
            viewController.showError();
        }
    }

    public class ToggleNavBarVisibilityCommand extends ViewCommand<MainView> {
        public final boolean navBarVisible;

        ToggleNavBarVisibilityCommand(boolean navBarVisible) {
            // AddToEndSingleStrategy replaces only earlier toggle commands, so one nav-bar state
            // survives alongside any other queued command.
            super("toggleNavBarVisibility", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.navBarVisible = navBarVisible;
        }

        @Override
        public void apply(MainView viewController) {
            viewController.toggleNavBarVisibility(this.navBarVisible);
        }
    }

    public class SuperOnBackPressedCommand extends ViewCommand<MainView> {
        SuperOnBackPressedCommand() {
            // Uses SingleStateStrategy like ShowErrorCommand, unlike the toggle command.
            super("superOnBackPressed", com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class);
        }

        @Override
        public void apply(MainView viewController) {
            viewController.superOnBackPressed();
        }
    }
}
