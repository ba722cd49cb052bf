/*
 * Launches HomeActivity against the feed server and checks the feed tab's first page of 20 rows,
 * one row's date, time, like count and picture, and that those 20 are stored in the Room database.
 * The second test records spinner states across a swipe through an extra view on the tab's
 * presenter, then scrolls to the end repeatedly, noting each list size as pages are appended until
 * all 45 pictures are loaded.
 */
package com.fenroto.hafeed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.di.AppModule;
import com.fenroto.hafeed.presentation.ui.activity.HomeActivity;
import com.fenroto.hafeed.presentation.ui.fragments.PicturesFeedFragment;
import com.fenroto.hafeed.presentation.ui.view.CheckableImageView;
import com.fenroto.hafeed.presentation.view.RefreshingView;
import com.fenroto.optimist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The feed tab: rows from the server, cached locally; swipe to refresh; paging at the list end. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest extends AppTestSupport {
    /**
     * Shared with CommentsTest for reading a text view in a row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersPageAsRowsAndCachesThem() throws Exception {
        HomeActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // More than one child, so row 1 exists.
        waitFor(() -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 1);
        View row = list.getChildAt(1);
        // picture 44: 2026-01-01 09:00 plus 43 times three hours, 44 % 7 likes
        assertEquals("6 янв. 2026", text(row, R.id.tvDate));
        assertEquals("18:00", text(row, R.id.tvTime));
        assertEquals("2", text(row, R.id.tvLikeCounter));
        // The like icon starts unchecked.
        assertFalse(((CheckableImageView) row.findViewById(R.id.ivLike)).isChecked());
        // Waits for Glide to load the picture from the server.
        waitFor(() -> ((ImageView) row.findViewById(R.id.ivPicture)).getDrawable() != null);

        AppDatabase database = new AppModule(activity.getApplicationContext()).provideDatabase();
        // The first page was cached: 20 pictures in the database.
        assertEquals(20, database.pictureDao().getAllPictures().blockingFirst().size());
    }

    @Test
    public void swipeReloadsAndTheListEndAppendsPagesUpToTheLast() throws Exception {
        HomeActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // The initial load has finished, so the swipe starts from idle.
        waitFor(() -> list.getAdapter().getItemCount() == 20 && !refresh.isRefreshing());

        // a second view on the tab's presenter records what the spinner is told; the presenter
        // holds its views weakly, so the test holds this one until it is detached
        List<Boolean> spinner = new ArrayList<>();
        // RefreshingView takes a lambda here, so each spinner state is appended to the list.
        RefreshingView recorder = spinner::add;
        PicturesFeedFragment tab = (PicturesFeedFragment) activity.getSupportFragmentManager().findFragmentByTag("feed");
        tab.getPresenter().attachView(recorder);
        // Drops whatever attaching replayed to the recorder.
        spinner.clear();
        swipe(refresh);
        waitFor(() -> spinner.equals(Arrays.asList(true, false)) && !refresh.isRefreshing());
        tab.getPresenter().detachView(recorder);
        // A refresh replaces the first page rather than appending to it.
        assertEquals(20, list.getAdapter().getItemCount());

        // keeps scrolling to the end, as a user does, noting each size the list reaches
        List<Integer> sizes = new ArrayList<>(Arrays.asList(20));
        // Each pass runs the looper, checks the size and scrolls to the last row to trigger the
        // next page.
        waitFor(() -> {
            int size = list.getAdapter().getItemCount();
            // Only changed sizes are noted, so each page step appears once.
            if (size != sizes.get(sizes.size() - 1)) {
                sizes.add(size);
            }
            list.scrollToPosition(size - 1);
            return size == 45 && !refresh.isRefreshing();
        });
        // Pages of 20 give 20 then 40, and the last page of 5 gives 45 with no further growth.
        assertEquals(Arrays.asList(20, 40, 45), sizes);
    }
}
