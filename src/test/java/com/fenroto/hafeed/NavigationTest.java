/*
 * Checks the back key on HomeActivity and the network error screen. With comments open and the
 * sign-in dialog closed, the bottom bar is hidden. The first back pops the comments and shows the
 * feed tab and bar again, and the second back finishes the activity. The second test adds the
 * error fragment to the main frame directly, then checks its presenter, its first text and a retry
 * click.
 */
package com.fenroto.hafeed;

import android.view.View;

import com.fenroto.hafeed.presentation.ui.activity.HomeActivity;
import com.fenroto.hafeed.presentation.ui.fragments.NetworkErrorFragment;
import com.fenroto.optimist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The back key and the network error screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTestSupport {
    @Test
    public void backPopsTheCommentsThenClosesTheActivity() throws Exception {
        HomeActivity activity = launch();
        CommentsTest.openComments(activity, 0);
        waitFor(() -> authDialog(activity) != null);
        // Closing the dialog without signing in leaves the comments screen open, which the hidden
        // bottom bar then confirms.
        authDialog(activity).getView().findViewById(R.id.btn_google_auth_close).performClick();
        waitFor(() -> authDialog(activity) == null);
        assertEquals(View.GONE, activity.findViewById(R.id.bottomNav).getVisibility());

        activity.onBackPressed();
        waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomNav).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("feed").isVisible());
        // While a back stack entry was popped, the activity must still be running; only the next
        // back, with the stack empty, finishes it.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkErrorScreenOpensAndRetryReachesItsPresenter() throws Exception {
        HomeActivity activity = launch();
        NetworkErrorFragment screen = new NetworkErrorFragment();
        // commitNow attaches the fragment and creates its view before the next line, so no wait is
        // needed.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.mainFrame, screen).commitNow();
        assertNotNull(screen.getPresenter());
        assertEquals(activity.getString(R.string.network_error_title), texts(screen.getView()).get(0));
        // Nothing is asserted after the click; the retry only has to run without throwing.
        screen.getView().findViewById(R.id.tvRetry).performClick();
    }
}
