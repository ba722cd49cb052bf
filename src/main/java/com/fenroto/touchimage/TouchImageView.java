/*
 * Draws the drawable through one Matrix that holds the whole transform. fitImage rebuilds it
 * whenever the drawable or the view size changes, the pinch listener passes scale factors to
 * zoomBy, and onTouchEvent turns moves into translations once zoomed. After each change keepInside
 * corrects the translation against the view bounds and hands the matrix to the view. The scale
 * field is zoom relative to the fitted size, so it is reset to 1 whenever the matrix is refit.
 */
package com.fenroto.touchimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image view that fits its picture to the view, zooms it with a pinch (1x to 4x) and lets a
 * zoomed picture be dragged, never past its edges.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * 1 means fitted; the matrix's absolute scale is the fit factor times this value.
     */
    private float scale = 1f;
    /**
     * Last pointer position, so each move translates by the distance since the previous event.
     */
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without MATRIX the view would not draw through the matrix given to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return scale;
    }

    /**
     * Scales around the focus point, keeping the zoom between 1x (fitted) and MAX_SCALE.
     */
    public void zoomBy(float factor, float focusX, float focusY) {
        // E.g. scale 3 and factor 2 gives 6, clamped to 4; scale 1 and factor 0.5 stays at 1, so
        // postScale then applies 1 and changes nothing.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        // The matrix already holds the current scale, so only the ratio is multiplied in.
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        // Zooming around a focus near an edge can open a gap, which this closes.
        keepInside();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change refits the picture, so any zoom and pan are lost.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below knows whether a pinch is
        // running.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // At 1x the picture already fits, so there is nothing to drag.
                if (!scaleDetector.isInProgress() && scale > 1f) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                }
                // Updated even when no drag happened, so the first move after a pinch does not
                // jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return true;
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // Returns until the view has a size and the drawable a positive intrinsic size, which the
        // division below needs.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // E.g. view 1000x800, image 500x500: ratios 2 and 1.6 give fit 1.6, so the image is
        // 800x800, offset by (100, 0).
        float fit = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        // setScale replaces the whole matrix, discarding earlier zoom and pan.
        matrix.setScale(fit, fit);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fit) / 2,
                (getHeight() - drawable.getIntrinsicHeight() * fit) / 2);
        scale = 1f;
        setImageMatrix(matrix);
    }

    /**
     * Centres the picture along a side where it is smaller than the view, and otherwise stops it
     * from leaving a gap at either edge.
     */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Reads the actual scale and offset, since both drags and focused zooms move the
            // offset.
            float[] values = new float[9];
            matrix.getValues(values);
            float width = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
            float height = drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
            matrix.postTranslate(correction(values[Matrix.MTRANS_X], width, getWidth()),
                    correction(values[Matrix.MTRANS_Y], height, getHeight()));
        }
        setImageMatrix(matrix);
    }

    private static float correction(float offset, float content, float view) {
        if (content <= view) {
            // E.g. view 800, content 600, offset 50: the centred offset is 100, so it shifts by
            // 50.
            return (view - content) / 2 - offset;
        }
        // Offset is clamped to [view - content, 0]; e.g. view 800, content 1200: offset 100 shifts
        // by -100, offset -500 by +100.
        return Math.min(0, Math.max(view - content, offset)) - offset;
    }
}
