/*
 * Shows one picture file full screen and lets a pinch scale it around the fingers' midpoint. The
 * total zoom is kept in a matrix that is applied to the image view.
 */
package com.jalsarix.atlanta;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** A picture (the extra path) under its title (the extra name); pinch to zoom. */
public class ImageViewZoom extends AppCompatActivity {

    ImageView image;
    Matrix matrix = new Matrix();
    ScaleGestureDetector detector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
        image = new ImageView(this);
        // MATRIX scale type is what makes setImageMatrix affect drawing.
        image.setScaleType(ImageView.ScaleType.MATRIX);
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
        setContentView(image);
        detector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // postScale multiplies onto the earlier scale, so two pinches of 1.5 give 2.25,
                // each centred on its own gesture's focus point.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                image.setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches the activity goes to the detector, and its result becomes the
        // activity's answer for the event.
        return detector.onTouchEvent(event);
    }
}
