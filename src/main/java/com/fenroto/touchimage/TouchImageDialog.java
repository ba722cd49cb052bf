/*
 * Shows an image from a URL in a full-screen dialog with a black background. showImage stores the
 * URL in the fragment arguments under KEY and shows a new dialog. onCreateView inflates the
 * layout, keeps the TouchImageView and wires the close button to dismiss. onViewCreated then reads
 * the URL, and Glide loads it into that view. Keeping the URL in the arguments lets it come back
 * when the fragment is recreated.
 */
package com.fenroto.touchimage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class TouchImageDialog
        extends DialogFragment
{
    /**
     * Set in onCreateView and filled by DrawableTarget once Glide delivers the image.
     */
    private TouchImageView imageView;

    private void closeDialog(View view) {
        dismiss();
    }

    public static void showImage(String url, FragmentManager manager) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY", url);
        TouchImageDialog touchImageDialog = new TouchImageDialog();
        touchImageDialog.setArguments(bundle);
        // Shown with a null tag, and each call builds a new instance, so repeated calls each show
        // their own dialog.
        touchImageDialog.show(manager, null);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle b) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Black behind the image instead of the default dialog background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        View view = inflater.inflate(TouchImageResources.Layout.fragment_touch_image_view, viewGroup, false);
        imageView = view.findViewById(TouchImageResources.Id.touch_image_view);
        view.findViewById(TouchImageResources.Id.btn_touch_image_view_close)
                .setOnClickListener(view1 -> closeDialog(view1));

        return view;
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if ((dialog != null) && (dialog.getWindow() != null)) {
            // MATCH_PARENT in both directions makes the dialog fill the screen. It is set in
            // onStart because the window only exists by then.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = getContext();

        // Without a context or arguments there is nothing to load, so the view stays empty.
        if (context == null || getArguments() == null) {
            return;
        }

        // Reads the key showImage wrote; the null default ends here when it is absent.
        String imageUrl = getArguments().getString("KEY", null);
        if (imageUrl == null) {
            return;
        }

        Glide.with(context).load(imageUrl).into(new DrawableTarget());
    }

    /**
     * The no-argument SimpleTarget constructor asks Glide for the image at its original size, and
     * this target only hands the result to the view.
     */
    private class DrawableTarget
            extends SimpleTarget<Drawable> {
        @Override
        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
            // Glide delivers here on the main thread after the load completes.
            TouchImageDialog.this.imageView.setImageDrawable(drawable);
        }
    }
}
