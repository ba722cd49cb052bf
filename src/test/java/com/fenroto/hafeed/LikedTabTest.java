package com.fenroto.hafeed;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;

import com.fenroto.hafeed.presentation.ui.activity.HomeActivity;
import com.fenroto.optimist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The liked tab asks for sign-in when the token is not valid, then shows the user's likes, page by page. */
@RunWith(RobolectricTestRunner.class)
public class LikedTabTest extends AppTestSupport {
    @Test
    public void signsInThenShowsTheUsersLikedPictures() throws Exception {
        String token = serverToken("liked-user");
        for (int id = 1; id <= 22; id++) {
            get("/api/like?post_id=" + id + "&token=" + token + "&application=test");
        }

        HomeActivity activity = launch();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.menuLikedPicturesFeed);
        waitFor(() -> authDialog(activity) != null);
        signInThroughDialog(activity, "liked-user");

        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("likedDeed").getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        // picture 22 first: 2026-01-01 09:00 plus 63 hours
        assertEquals("4 янв. 2026", FeedTest.text(list.getChildAt(0), R.id.tvDate));
        assertEquals("00:00", FeedTest.text(list.getChildAt(0), R.id.tvTime));
        // the end of the list asks for the next page of likes
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 22;
        });
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("feed"));
    }
}
