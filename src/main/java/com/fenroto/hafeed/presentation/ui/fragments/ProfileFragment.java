/*
 * Shows the current user's name, avatar and a menu with a login/logout entry whose title follows
 * the login state. The presenter, set by ProfilePresenterBinder, is asked to load the profile when
 * the view is built. It is asked to reload each time the fragment becomes visible again. It
 * answers through onProfileUpdate, which fills the views. Choosing the login/logout entry hands
 * control to the presenter's checkAuthState.
 */
package com.fenroto.hafeed.presentation.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.fenroto.hafeed.data.database.model.Profile;
import com.fenroto.hafeed.presentation.login.ProfilePresenter;
import com.fenroto.hafeed.presentation.view.ProfileView;
import com.fenroto.optimist.R;
import com.bumptech.glide.Glide;

public final class ProfileFragment extends MvpAppCompatFragment implements ProfileView {

    public TextView profileNameView;
    public ImageView avatarView;
    public NavigationView menuView;

    public ProfilePresenter presenter;

    public final ProfilePresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // The presenter is already bound here because Moxy fills it during onCreate, which runs
        // before onCreateView.
        presenter.loadProfile();

        View child = view.findViewById(R.id.tvProfileName);
        this.profileNameView = (TextView)child;
        child = view.findViewById(R.id.ivProfileAvatar);
        this.avatarView = (ImageView)child;
        child = view.findViewById(R.id.nvProfileMenu);
        this.menuView = (NavigationView)child;
        menuView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public final boolean onNavigationItemSelected(MenuItem it) {
                if (it.getItemId() == R.id.profile_menu_logout_login) {
                    presenter.checkAuthState();
                }

                // Returning true marks every selected item as handled, including items other than
                // the login/logout one.
                return true;
            }
        });
        return view;


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only becoming visible triggers a reload. Being hidden does nothing.
        if(!hidden){
            presenter.reloadProfile();
        }

    }

    @Override
    public void onProfileUpdate(Profile profile) {
        // A profile id of 0 means nobody is logged in
        if (profile.getId() == 0) {
            menuView.getMenu().findItem(R.id.profile_menu_logout_login).setTitle(R.string.log_in);
        } else {
            menuView.getMenu().findItem(R.id.profile_menu_logout_login).setTitle(R.string.log_out);
        }
        profileNameView.setText(profile.getName());
        // A null picture falls back to the bundled user icon drawable.
        if (profile.getPicture() != null) {
            Glide.with(avatarView.getContext()).load(profile.getPicture()).into(this.avatarView);
        }else {
            Glide.with(avatarView.getContext()).load(Integer.valueOf(R.drawable.ic_user)).into(this.avatarView);
        }

    }


}
