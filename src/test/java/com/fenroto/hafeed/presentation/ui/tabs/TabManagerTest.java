/*
 * Builds a fresh HomeActivity per test, which opens on the "feed" tab, and drives the app graph's
 * TabManager by tab name. Switching to "menu" and back must hide and show the same fragment
 * instances. After a recreate, exactly one tab fragment may be shown at a time. An unknown name
 * must throw with a fixed message.
 */
package com.fenroto.hafeed.presentation.ui.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fenroto.hafeed.App;
import com.fenroto.hafeed.AppTestSupport;
import com.fenroto.hafeed.presentation.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import static java.util.Arrays.asList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Tabs live in the home activity under their names: switching hides one and shows the other, reusing it. */
@RunWith(RobolectricTestRunner.class)
public class TabManagerTest extends AppTestSupport {
    private ActivityController<HomeActivity> home;
    private TabManager tabs;
    private FragmentManager fragments;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup(); // opens on "feed"
        // The TabManager comes from the app-wide graph, not from the activity, so after a recreate
        // it must act on the new HomeActivity.
        tabs = App.getGraph().getTabManager();
        fragments = home.get().getSupportFragmentManager();
    }

    @Test
    public void switchingBackShowsTheSameFeedFragmentAndHidesTheOther() throws Exception {
        Fragment feed = fragments.findFragmentByTag("feed");
        tabs.selectTab("menu");
        // The menu fragment is added by selectTab, so the test waits for it before the lookup.
        waitFor(() -> fragments.findFragmentByTag("menu") != null);
        Fragment menu = fragments.findFragmentByTag("menu");
        assertTrue(feed.isHidden());
        assertFalse(menu.isHidden());

        tabs.selectTab("feed");
        waitFor(() -> menu.isHidden());
        // assertSame checks reuse: the feed instance found before the switch is the one shown
        // again.
        assertSame(feed, fragments.findFragmentByTag("feed"));
        assertFalse(feed.isHidden());
    }

    @Test
    public void aRecreatedHomeShowsOneTabAtATime() throws Exception {
        tabs.selectTab("menu");
        waitFor(() -> fragments.findFragmentByTag("menu") != null);
        home.recreate(); // as on rotation: the new activity restores both tabs and opens on "feed"
        FragmentManager restored = home.get().getSupportFragmentManager();
        // Only "feed" may be shown after the restore; the restored menu fragment must stay hidden.
        waitFor(() -> shownTabs(restored).equals(asList("feed")));
        tabs.selectTab("menu");
        waitFor(() -> shownTabs(restored).equals(asList("menu")));
    }

    /**
     * Tags of the visible tab fragments in fragment manager order; the tag filter leaves out any
     * other fragments, such as dialogs.
     */
    private static List<String> shownTabs(FragmentManager manager) {
        return manager.getFragments().stream().filter(f -> asList("feed", "likedDeed", "menu").contains(f.getTag()) && !f.isHidden())
                .map(Fragment::getTag).collect(Collectors.toList());
    }

    @Test
    public void unknownTabThrows() {
        try {
            tabs.selectTab("settings");
            // Reached only if selectTab returns normally for the unknown name.
            fail("no exception");
        } catch (Exception e) {
            // The message is compared exactly as thrown.
            assertEquals("Do't exist tab state", e.getMessage());
        }
    }
}
