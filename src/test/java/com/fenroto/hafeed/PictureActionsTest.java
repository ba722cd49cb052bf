/*
 * Exercises the two picture actions of a feed row on a launched HomeActivity. Tapping the picture
 * opens a TouchImageDialog whose image loads and whose close button removes it. A row rebound to a
 * Picture with no url then opens nothing. Tapping share starts a chooser around an ACTION_SEND
 * intent, whose stream is a content URI into the image disk cache; the animated picture gets a
 * .gif name. A url that nobody answers produces the share error toast.
 */
package com.fenroto.hafeed;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.fenroto.hafeed.data.database.model.Picture;

import com.fenroto.hafeed.presentation.format.ImageSharer;
import com.fenroto.hafeed.presentation.ui.activity.HomeActivity;
import com.fenroto.hafeed.presentation.ui.adapter.PictureViewHolder;
import com.fenroto.optimist.R;
import com.fenroto.touchimage.TouchImageDialog;
import com.fenroto.touchimage.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A row's picture opens full screen; its share button shares the image, still or animated, through a chooser. */
@RunWith(RobolectricTestRunner.class)
public class PictureActionsTest extends AppTestSupport {
    /**
     * Returns the first TouchImageDialog still added to the activity, or null. The isAdded check
     * keeps a dismissed dialog that is still listed from counting as open.
     */
    static TouchImageDialog touchDialog(HomeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TouchImageDialog && fragment.isAdded()) {
                return (TouchImageDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void tapOpensTheZoomablePictureAndCloseDismissesIt() throws Exception {
        HomeActivity activity = launch();
        feedRow(activity, 0).findViewById(R.id.ivPicture).performClick();
        // The dialog exists before its view does, so both are waited for before the image is
        // looked up.
        waitFor(() -> touchDialog(activity) != null && touchDialog(activity).getView() != null);
        TouchImageView image = touchDialog(activity).getView().findViewById(R.id.touch_image_view);
        waitFor(() -> image.getDrawable() != null);
        touchDialog(activity).getView().findViewById(R.id.btn_touch_image_view_close).performClick();
        waitFor(() -> touchDialog(activity) == null);

        // the row bound again to a picture without a url keeps no link to the one before
        RecyclerView feed = activity.findViewById(R.id.recyclerView);
        PictureViewHolder holder = (PictureViewHolder) feed.findViewHolderForAdapterPosition(0);
        // A picture with an id and a created-at stamp but no url, used to check that rebinding
        // drops the previous picture's link.
        Picture bare = new Picture();
        bare.setId(46);
        bare.setCreatedAt("2026-01-07 10:00:00");
        holder.bind(bare);
        holder.itemView.findViewById(R.id.ivPicture).performClick();
        // An always-true wait runs a single pass before the check that no dialog opened.
        waitFor(() -> true);
        assertNull(touchDialog(activity));
    }

    @Test
    public void shareSendsTheCachedImageThroughAChooserAndToastsOnFailure() throws Exception {
        HomeActivity activity = launch();
        feedRow(activity, 0).findViewById(R.id.ivShare).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Optimist"));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.fenroto.optimist", uri.getAuthority());
        // The URI's last path segment names a file in the cache's image_manager_disk_cache folder.
        // A non-empty file there shows that the shared image was stored before the chooser
        // started.
        File file = new File(activity.getCacheDir(), "image_manager_disk_cache/" + uri.getLastPathSegment());
        assertTrue(file.length() > 0);

        // every tenth picture is animated, and is shared as a .gif copy of the downloaded file
        RecyclerView feed = activity.findViewById(R.id.recyclerView);
        // Rows run newest first from 45, so position 5 holds picture 40, a multiple of ten.
        feed.scrollToPosition(5); // picture 40
        waitFor(() -> feed.findViewHolderForAdapterPosition(5) != null);
        feed.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.ivShare).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent gifShare = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri gif = gifShare.getParcelableExtra(Intent.EXTRA_STREAM);
        // The .gif ending marks the copy made for an animated picture.
        assertTrue(gif.getLastPathSegment().endsWith(".gif"));
        assertTrue(new File(activity.getCacheDir(), "image_manager_disk_cache/" + gif.getLastPathSegment()).length() > 0);

        // nothing listens on port 1 of this machine
        ImageSharer.INSTANCE.shareImage("http://127.0.0.1:1/none.jpg", activity);
        // The failed download is reported by a toast carrying the share error title, not by a
        // started activity.
        waitFor(() -> activity.getString(R.string.share_error_title).equals(ShadowToast.getTextOfLatestToast()));
    }
}
