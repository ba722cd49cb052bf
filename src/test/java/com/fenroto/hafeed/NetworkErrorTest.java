/*
 * Points the app's feed.api property at a host under the reserved .invalid domain, which never
 * resolves, so loading the feed fails with an unknown host. The test waits for the error title to
 * appear and checks that the snackbar action reads "скрыть". It then clicks that action and waits
 * for the title to disappear.
 */
package com.fenroto.hafeed;

import android.widget.TextView;

import com.fenroto.hafeed.presentation.ui.activity.HomeActivity;
import com.fenroto.optimist.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With the server's host unknown, the feed shows the network error bar, and "скрыть" hides it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorTest extends AppTestSupport {
    @BeforeClass
    public static void unknownHost() {
        // Set before any test launches the app, so the API address is read with this host.
        System.setProperty("feed.api", "http://feed-host.invalid/api/");
    }

    @AfterClass
    public static void knownHost() {
        // Restores the shared server's address so later test classes in the same JVM reach the
        // server again.
        System.setProperty("feed.api", server.baseUrl() + "/api/");
    }

    @Test
    public void unknownHostShowsTheErrorBarWhichHides() throws Exception {
        HomeActivity activity = launch();
        String title = activity.getString(R.string.network_error_title);
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(title));
        TextView hide = activity.getWindow().getDecorView().findViewById(R.id.snackbar_action);
        org.junit.Assert.assertEquals("скрыть", hide.getText().toString());
        hide.performClick();
        waitFor(() -> !texts(activity.getWindow().getDecorView()).contains(title));
    }
}
