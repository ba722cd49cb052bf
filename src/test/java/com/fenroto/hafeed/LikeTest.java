/*
 * Signs in through the like button, then likes and unlikes the first feed row. The checked state
 * and counter must follow the server, and the picture's local database row must follow as well. At
 * the end the server's feed must still list picture 45 with its url.
 */
package com.fenroto.hafeed;

import android.view.View;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.di.AppModule;
import com.fenroto.hafeed.presentation.ui.activity.HomeActivity;
import com.fenroto.hafeed.presentation.ui.view.CheckableImageView;
import com.fenroto.optimist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The like button: sign-in first, then the server's count and state; the local row follows. */
@RunWith(RobolectricTestRunner.class)
public class LikeTest extends AppTestSupport {
    @Test
    public void likesAndUnlikesWithTheServersCount() throws Exception {
        HomeActivity activity = launch();
        View row = feedRow(activity, 0);
        CheckableImageView like = row.findViewById(R.id.ivLike);

        // While signed out, the first tap opens the sign-in dialog instead of liking; the second
        // tap below does the like.
        like.performClick();
        signInThroughDialog(activity, "like-user");
        waitFor(() -> "Вы успешно вошли".equals(ShadowToast.getTextOfLatestToast()));

        // A database from a new AppModule on the application context, read after each change to
        // check the stored liked flag.
        AppDatabase database = new AppModule(activity.getApplicationContext()).provideDatabase();
        like.performClick();
        // Row 0 is picture 45, the one checked in the database. Its counter goes to 4 on like and
        // back to 3 on unlike.
        waitFor(() -> like.isChecked() && "4".equals(FeedTest.text(row, R.id.tvLikeCounter)));
        waitFor(() -> database.pictureDao().getPictureById(45).blockingGet().isLiked());

        like.performClick();
        waitFor(() -> !like.isChecked() && "3".equals(FeedTest.text(row, R.id.tvLikeCounter)));
        waitFor(() -> !database.pictureDao().getPictureById(45).blockingGet().isLiked());
        assertTrue(get("/api/post?page=1&token=0&application_id=test").contains("\"id\":45,\"url\":\"/pictures/45.jpg\""));
    }
}
