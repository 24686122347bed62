/*
 * Clips each draw to a circle, so the image's corners outside it are not painted.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose image is cut to the largest circle that fits in the view.
 */
public class CirImageView extends ImageView {

    private final Path mClip = new Path();

    public CirImageView(Context context) {
        super(context);
    }

    public CirImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClip.reset();
        // The radius is half the shorter side; a 100x60 view gets a circle of radius 30 centred at
        // (50, 30).
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip to the image's own drawing, so nothing drawn after onDraw
        // is cut.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
