/*
 * Hosts the app's tabbed screen: a shared TabManager from the app graph swaps tab content into the
 * mainFrame container, and the bottom navigation bar picks which tab it shows. Its MainPresenter
 * is put in the public field by HomeActivityPresenterBinder and receives every back press. The
 * presenter drives the view through MainView calls: showing a network-error snackbar, hiding or
 * showing the navigation bar, and running the default back behaviour through superOnBackPressed.
 */
package com.fenroto.hafeed.presentation.ui.activity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.view.MenuItem;
import android.view.View;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.fenroto.hafeed.App;
import com.fenroto.hafeed.presentation.login.MainPresenter;
import com.fenroto.hafeed.presentation.ui.tabs.TabManager;
import com.fenroto.hafeed.presentation.view.MainView;
import com.fenroto.optimist.R;

public final class HomeActivity extends MvpAppCompatActivity implements MainView {

    public MainPresenter presenter;
    /**
     * Taken once per activity instance, at construction, before onCreate runs.
     */
    private final TabManager router = App.getGraph().getTabManager();
    private BottomNavigationView bottomNav;
    private Snackbar snack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Runs after setContentView so that the mainFrame container already exists when the router
        // attaches to it.
        router.attach(this, R.id.mainFrame);
        initBottomNav();
    }

    @Override
    public void showError() {
        // The snackbar is only built in initBottomNav, so this needs onCreate to have run first.
        snack.show();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the default back behaviour happens only if the presenter calls
        // superOnBackPressed.
        this.presenter.onBackPressed();
    }

    @Override
    public void superOnBackPressed() {
        super.onBackPressed();
    }

    private void initBottomNav() {
        bottomNav = findViewById(R.id.bottomNav);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Tapping the tab that is already checked does nothing, so the current tab is not
                // reselected; returning true still marks the item as selected.
                if (!menuItem.isChecked()) {
                    switch (menuItem.getItemId()) {
                        case R.id.menuPicturesFeed:
                            router.selectTab("feed");
                            break;
                        case R.id.menuLikedPicturesFeed:
                            router.selectTab("likedDeed");
                            break;
                        case R.id.menuMenu:
                            router.selectTab("menu");
                            break;
                    }
                }
                return true;
            }
        });
        // Shows for 3000 ms, and its action button closes it early.
        this.snack = Snackbar.make(bottomNav, getString(R.string.network_error_title), 3000)
            .setActionTextColor(getResources().getColor(R.color.colorHideError))
            .setAction("скрыть", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snack.dismiss();
                }
            });
    }

    @Override
    public void toggleNavBarVisibility(boolean show) {
        if (show) {
            bottomNav.setVisibility(View.VISIBLE);
        } else {
            bottomNav.setVisibility(View.GONE);
        }
    }
}
