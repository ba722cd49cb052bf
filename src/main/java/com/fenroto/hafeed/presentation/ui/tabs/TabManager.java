/*
 * Keeps the navigation state for one activity's tab screen. attach stores the host activity and
 * container view id, and later calls act through that activity's support fragment manager. While
 * no activity is attached, each method does nothing, except showToast and showTouchImage, which
 * pass the missing value on. selectTab keeps one fragment per tab, tagged with the tab name and
 * hidden rather than removed. showComments lays a comments fragment over the shown tab on the back
 * stack, and handleBackPress pops it. Image URLs are built from the feed.images system property.
 */
package com.fenroto.hafeed.presentation.ui.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.fenroto.auth.AuthCallback;
import com.fenroto.auth.GoogleAuthHelper;
import com.fenroto.hafeed.presentation.format.ImageSharer;
import com.fenroto.hafeed.presentation.ui.fragments.PictureCommentsFragment;
import com.fenroto.hafeed.presentation.ui.fragments.PicturesFeedFragment;
import com.fenroto.hafeed.presentation.ui.fragments.ProfileFragment;
import com.fenroto.touchimage.TouchImageDialog;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class TabManager {

    /**
     * View id of the layout that tab and comment fragments are added into; zero until attach.
     */
    private int containerId;
    private FragmentActivity activity;
    /**
     * Tab fragment now shown; showComments and the next selectTab hide it.
     */
    private Fragment currentFragment;
    /**
     * Name of the last selected tab, which is also the tag its fragment was added under.
     */
    private String currentTab;

    /**
     * Every field stays null or zero until attach is called.
     */
    @Inject
    public TabManager() {
    }

    /**
     * Maps a tab name to a new fragment: likedDeed gives a PicturesFeedFragment built with true,
     * feed one built with false, and menu a ProfileFragment. A null name makes the string switch
     * throw NullPointerException, and any other name throws the checked Exception through
     * sneakyThrow.
     */
    private final Fragment createTabFragment(String tab) {
        Fragment fragment;
        switch(tab) {
            case "likedDeed":
                fragment = PicturesFeedFragment.factory.newInstance(true);
                break;
            case "feed":
                fragment = PicturesFeedFragment.factory.newInstance(false);
                break;
            case "menu":
                fragment = new ProfileFragment();
                break;
            default:
                // sneakyThrow never returns; the throw keyword only lets the compiler see that
                // this branch ends, so fragment is definitely assigned after the switch.
                throw sneakyThrow(new Exception("Do't exist tab state"));
        }

        return fragment;
    }

    /**
     * Hides the shown tab and, in the same transaction, adds an untagged comments fragment for
     * pictureId to the same container.
     */
    public final void showComments(int pictureId) {
        FragmentActivity currentActivity = this.activity;
        if (currentActivity != null) {
            FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(this.currentFragment);
                transaction.add(this.containerId, PictureCommentsFragment.factory.newInstance(pictureId));
                // Popping this entry removes the comments fragment and shows the hidden tab again,
                // which handleBackPress relies on.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }

    /**
     * Must run before the other methods. The manager is a singleton, so a later call replaces the
     * stored activity.
     */
    public final void attach(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
        // A recreated activity holds its own copy of the current tab, under the tab's name; a new
        // one holds none.
        if (this.currentTab != null) this.currentFragment = activity.getSupportFragmentManager().findFragmentByTag(this.currentTab);
    }

    public final void showGoogleAuth(AuthCallback googleAuthCallback) {
        FragmentActivity currentActivity = this.activity;
        if (currentActivity != null) {
            FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                (new GoogleAuthHelper()).show(fragmentManager, googleAuthCallback);
            }
        }
    }

    public final void showTouchImage(String imageUrl) {
        String url = System.getProperty("feed.images", "http://images.example") + imageUrl;
        FragmentActivity currentActivity = this.activity;
        TouchImageDialog.showImage(url, currentActivity != null ? currentActivity.getSupportFragmentManager() : null);
    }

    /**
     * Returns false when it popped a back-stack entry, and true when there was nothing to pop or
     * no activity. selectTab never adds to the back stack, so only comment screens are popped
     * here.
     */
    public final boolean handleBackPress() {
        boolean handled = true;
        FragmentActivity currentActivity = this.activity;
        if (currentActivity != null) {
            FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() != 0) {
                handled = false;
                // popBackStack is asynchronous; the entry is removed when the fragment manager
                // next runs its pending work.
                fragmentManager.popBackStack();
            }
        }

        return handled;
    }

    public final void openImageExternally(String imagePath) {
        String imageUrl = System.getProperty("feed.images", "http://images.example") + imagePath;
        FragmentActivity currentActivity = this.activity;
        if (currentActivity != null) {
            ImageSharer.INSTANCE.shareImage(imageUrl, currentActivity);
        }
    }

    /**
     * Example: feed, then menu, then feed. The first call adds the feed fragment. The second hides
     * it and adds menu. The third finds feed by its tag, hides menu and shows feed, so feed keeps
     * its state.
     */
    public final void selectTab(String tab) {
        FragmentActivity currentActivity = this.activity;
        if (currentActivity != null) {
            FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Fragment existingFragment = fragmentManager.findFragmentByTag(tab);
                // Skips the transaction only when the tab's fragment is already the one shown.
                if (this.currentFragment == null || existingFragment == null || this.currentFragment != existingFragment) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (existingFragment != null || this.currentFragment != null) {
                        // First visit to this tab while another is shown: hide that one and add a
                        // new fragment under the tab's tag.
                        if (existingFragment == null) {
                            transaction.hide(this.currentFragment);
                            this.currentFragment = this.createTabFragment(tab);
                            transaction.add(containerId, this.currentFragment, tab).commit();
                        } else {
                            // Tab visited before: swap visibility instead of creating another
                            // fragment.
                            transaction.hide(this.currentFragment).show(existingFragment).commit();
                            this.currentFragment = existingFragment;
                        }
                    } else {
                        // Nothing shown and no fragment for the tab: add the first one without
                        // hiding anything.
                        this.currentFragment = this.createTabFragment(tab);
                        transaction.add(containerId, this.currentFragment, tab).commit();
                    }
                }
                // Recorded even when nothing changed, since attach looks the fragment up by this
                // tag.
                this.currentTab = tab;
            }
        }

    }

    public final void showToast(String text) {
        // Uses the attached activity, the current fragment's host, which is there before any tab
        // is selected.
        Toast.makeText(this.activity, text, Toast.LENGTH_SHORT).show();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
