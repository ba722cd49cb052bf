/*
 * Moxy view-state proxy for ProfileView. onProfileUpdate queues a command holding the Profile and
 * hands the Profile to each attached view. When any view is attached, the command is then removed,
 * so only a call made while detached is kept for replay through apply.
 */
package com.fenroto.hafeed.presentation.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.fenroto.hafeed.data.database.model.Profile;

public class ProfileViewState extends MvpViewState<ProfileView> implements ProfileView {

    @Override
    public void onProfileUpdate(Profile profile) {
        ProfileViewState.OnProfileUpdateCommand command = new ProfileViewState.OnProfileUpdateCommand(profile);
        this.commands.add(command);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (ProfileView view : this.attachedViews) {
                view.onProfileUpdate(profile);
            }

            this.commands.remove(command);
        }

    }

    public class OnProfileUpdateCommand extends ViewCommand<ProfileView> {
        public final Profile profile;

        OnProfileUpdateCommand(Profile profile) {
            // AddToEndSingleStrategy keeps just the last profile update, so two updates made while
            // detached replay as the second one only.
            super("onProfileUpdate", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(ProfileView viewController) {
            viewController.onProfileUpdate(this.profile);
        }
    }
}
