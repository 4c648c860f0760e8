/*
 * Lets two fingers zoom the image: a ScaleGestureDetector gets every touch, and each scale step
 * multiplies the current image matrix around the pinch's focus point.
 */
package com.telneria.xfh.view;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms its image with two fingers, from the fitted image on.
 */
public class PinchImageView extends ImageView {
    private final ScaleGestureDetector scaleDetector;

    public PinchImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                Matrix matrix = new Matrix(getImageMatrix());
                // A scale factor of 1.1 at focus (100, 200) grows the image by 10% while that
                // point stays fixed on screen; successive steps multiply, so the zoom builds up.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                // MATRIX makes the view draw with the matrix it was given; because the new matrix
                // starts from getImageMatrix, the first pinch grows from where the fitted image
                // already sits.
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the detector sees touches and super.onTouchEvent is never called, so click
        // listeners set on this view do not fire.
        return scaleDetector.onTouchEvent(event);
    }
}
