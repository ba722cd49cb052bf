/*
 * An image view that clips its drawing to a rounded rectangle covering the whole view. The corner
 * radius comes from the first attribute of the RoundedImageView styleable and defaults to 0, which
 * leaves square corners. updatePath rebuilds the clip path from the current size and reruns on
 * every size change.
 */
package com.fenroto.hafeed.presentation.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.fenroto.hafeed.AppResources;

public class RoundedImageView extends AppCompatImageView {

    private float radius;
    /**
     * Reused: reset on each rebuild rather than reallocated.
     */
    private Path path = new Path();

    public RoundedImageView(Context context) {
        // Width and height are still 0 here, so the path stays empty until onSizeChanged rebuilds
        // it.
        super(context);
        updatePath();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // The three-argument constructor has already called updatePath, so this call rebuilds the
        // same path again.
        updatePath();
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, AppResources.Styleable.RoundedImageView, defStyleAttr, 0);
        radius = attributes.getDimension(0, 0);
        attributes.recycle();
        updatePath();
    }

    private void updatePath() {
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping before super.onDraw keeps the image inside the rounded path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath();
    }

}
