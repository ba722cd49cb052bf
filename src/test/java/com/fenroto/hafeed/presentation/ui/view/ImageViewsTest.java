/*
 * Builds the views on the app theme without an activity. CheckableImageView must add state_checked
 * to its drawable state only while checked, toggling each way. The profile avatar is inflated from
 * its real layout and drawn to a bitmap through a canvas that records every clipPath call. Its
 * clip path must fill the view's square while keeping clear of the corners, as a circle does.
 */
package com.fenroto.hafeed.presentation.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import com.fenroto.optimist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** CheckableImageView exposes its checked state to drawables; RoundedImageView clips to the layout's radius. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewsTest {
    /**
     * Wrapping the application in AppTheme lets theme attributes in the layouts resolve during
     * inflation.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void checkedStateShowsInTheDrawableStateAndToggles() {
        CheckableImageView view = new CheckableImageView(context);
        assertFalse(hasCheckedState(view));
        view.toggle();
        assertTrue(view.isChecked() && hasCheckedState(view));
        view.toggle();
        assertFalse(view.isChecked() || hasCheckedState(view));
    }

    @Test
    public void profileAvatarIsClippedToItsRadius() {
        View profile = LayoutInflater.from(context).inflate(R.layout.fragment_profile, null);
        RoundedImageView avatar = profile.findViewById(R.id.ivProfileAvatar);
        avatar.setImageDrawable(new ColorDrawable(Color.RED));
        int size = avatar.getLayoutParams().width; // 64dp, radius 32dp: a circle
        avatar.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at the layout's own width makes the clip path match the size
        // read above.
        avatar.layout(0, 0, size, size);
        List<Path> clips = new ArrayList<>();
        // The canvas subclass records each path and then passes it on, so drawing still runs
        // normally.
        avatar.draw(new Canvas(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)) {
            @Override
            public boolean clipPath(Path path) {
                clips.add(path);
                return super.clipPath(path);
            }
        });

        RectF bounds = new RectF();
        clips.get(0).computeBounds(bounds, true);
        // The first clip's bounds equal the full square, so the path touches every edge.
        assertEquals(new RectF(0, 0, size, size), bounds);
        // the outline keeps clear of the corners: a circle passes size * 0.2 from them
        float[] outline = clips.get(0).approximate(0.5f);
        for (int i = 0; i < outline.length; i += 3) {
            float x = Math.min(outline[i + 1], size - outline[i + 1]);
            float y = Math.min(outline[i + 2], size - outline[i + 2]);
            // For a size of 64 the bound is 9.6, while a circle stays about 13.3 from each corner.
            // A clip with square corners would have points at distance 0 and fail.
            assertTrue(Math.hypot(x, y) > size * 0.15);
        }
    }

    private static boolean hasCheckedState(View view) {
        for (int state : view.getDrawableState()) {
            // android.R.attr.state_checked is the platform attribute, not one from the app's
            // imported R.
            if (state == android.R.attr.state_checked) return true;
        }
        return false;
    }
}
