/*
 * Opens the menu tab of HomeActivity and drives the profile menu's login/logout item. While signed
 * out its title reads "Войти", and performing it opens Google sign-in. After signing in as
 * profile-user, the name must start with "User ", the avatar must get a drawable, the title must
 * read "Выйти" and the success toast must show. Performing the item again logs out, restoring
 * "Войти" and clearing the name.
 */
package com.fenroto.hafeed;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroto.hafeed.presentation.ui.activity.HomeActivity;
import com.fenroto.optimist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Menu tab: "log in" while nobody is signed in; the menu item signs in through Google and shows
 * the profile; pressed again it logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestSupport {
    @Test
    public void logsInThroughGoogleAndLogsOut() throws Exception {
        HomeActivity activity = launch();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.menuMenu);
        // The menu tab's fragment is added after the selection, so its view is waited for before
        // the lookup.
        waitFor(() -> activity.findViewById(R.id.nvProfileMenu) != null);
        NavigationView menu = activity.findViewById(R.id.nvProfileMenu);
        MenuItem item = menu.getMenu().findItem(R.id.profile_menu_logout_login);
        waitFor(() -> "Войти".contentEquals(item.getTitle()));

        // performIdentifierAction runs the item's handling as a tap would, without needing its
        // view.
        menu.getMenu().performIdentifierAction(R.id.profile_menu_logout_login, 0);
        signInThroughDialog(activity, "profile-user");
        TextView name = activity.findViewById(R.id.tvProfileName);
        waitFor(() -> name.getText().toString().startsWith("User "));
        assertEquals("Выйти", item.getTitle().toString());
        assertEquals("Вы успешно вошли", ShadowToast.getTextOfLatestToast());
        ImageView avatar = activity.findViewById(R.id.ivProfileAvatar);
        waitFor(() -> avatar.getDrawable() != null);

        menu.getMenu().performIdentifierAction(R.id.profile_menu_logout_login, 0);
        // Both parts are waited for together, since the title and the name are updated separately
        // on logout.
        waitFor(() -> "Войти".contentEquals(item.getTitle()) && name.getText().length() == 0);
    }
}
