package com.fenroto.hafeed;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenroto.hafeed.presentation.ui.activity.HomeActivity;
import com.fenroto.optimist.R;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The start: App builds its graph, the launcher activity opens on the feed tab and the feed
 * server's first page shows. The screen's texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestSupport {
    @Test
    public void startsOnTheFeedTabWithTheServersPictures() throws Exception {
        assertNotNull(App.getGraph());
        // an error RxJava can't deliver reaches the crash reporting, which logs it
        assertSame(CrashReporter.INSTANCE, RxJavaPlugins.getErrorHandler());
        RxJavaPlugins.onError(new IllegalStateException("lost"));
        assertEquals("lost", ShadowLog.getLogsForTag("CrashReporting").get(0).throwable.getMessage());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottomNav);
        assertEquals(View.VISIBLE, bottomNav.getVisibility());
        assertEquals(R.id.menuPicturesFeed, bottomNav.getSelectedItemId());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 20 && list.getChildCount() > 0);

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("Screen texts:");
        for (String text : shown) {
            System.out.println("  " + text);
        }
        // picture 45 is the newest: 2026-01-01 09:00 plus 44 * 3 hours, 45 % 7 likes
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("6 янв. 2026", "21:00", "3")));
    }
}
