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

/** The liked tab asks for sign-in when the token is not valid, then shows the user's likes. */
@RunWith(RobolectricTestRunner.class)
public class LikedTabTest extends AppTestSupport {
    @Test
    public void signsInThenShowsTheUsersLikedPictures() throws Exception {
        String token = serverToken("liked-user");
        get("/api/like?post_id=10&token=" + token + "&application=test");
        get("/api/like?post_id=12&token=" + token + "&application=test");

        HomeActivity activity = launch();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.menuLikedPicturesFeed);
        waitFor(() -> authDialog(activity) != null);
        signInThroughDialog(activity, "liked-user");

        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("likedDeed").getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // picture 12 first: 2026-01-01 09:00 plus 33 hours
        assertEquals("2 янв. 2026", FeedTest.text(list.getChildAt(0), R.id.tvDate));
        assertEquals("18:00", FeedTest.text(list.getChildAt(0), R.id.tvTime));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("feed"));
    }
}
