/*
 * Draws evenly spaced vertical bars whose heights come from a sine wave of the bar index and a
 * step counter. startPlay posts a self-repeating tick on the view that advances the step and
 * redraws; stopPlay cancels it and resets the step, so the resting wave is always the same
 * pattern. Detaching from the window also stops playing.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of vertical bars centred on the view's middle line. While playing, the bar heights move as
 * a wave, one step every 100 ms; when stopped they rest at a low fixed wave.
 */
public class LineWaveVoiceView extends View {

    private static final long STEP_MS = 100;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density turns the 2dp stroke and 4dp bar spacing into pixels.
     */
    private final float mDensity;
    private boolean mPlaying;
    private int mStep;
    /**
     * Runs on the view's own handler and reposts itself every 100 ms until stopPlay removes it.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mStep++;
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.parseColor("#212121"));
        mPaint.setStrokeWidth(2 * mDensity);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void startPlay() {
        // The guard keeps a second call from posting a second tick, which would double the speed.
        if (!mPlaying) {
            mPlaying = true;
            // post runs the first step at once rather than after 100 ms.
            post(mTick);
        }
    }

    public void stopPlay() {
        mPlaying = false;
        removeCallbacks(mTick);
        // Resetting the step makes the resting wave the same pattern on every stop.
        mStep = 0;
        invalidate();
    }

    public void setUpdateLineColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = 4 * mDensity;
        float left = getPaddingLeft() + mPaint.getStrokeWidth();
        float right = getWidth() - getPaddingRight() - mPaint.getStrokeWidth();
        float top = getPaddingTop() + mPaint.getStrokeWidth();
        // centre is the middle of the padded area, inset by the stroke width so the round caps
        // stay inside the view.
        float centre = (top + getHeight() - getPaddingBottom() - mPaint.getStrokeWidth()) / 2f;
        float half = centre - top;
        // Bars start at left and repeat every 4dp while they fit; at density 2 that is every 8 px.
        for (int i = 0; left + i * gap <= right; i++) {
            // Each bar is 0.7 rad behind the previous one and each step moves the wave by 0.6 rad.
            double wave = Math.abs(Math.sin(i * 0.7 + mStep * 0.6));
            // Playing bars span 20% to 100% of half the height; resting bars only 20% to 40%.
            float h = half * (float) (mPlaying ? 0.2 + 0.8 * wave : 0.2 + 0.2 * wave);
            float x = left + i * gap;
            canvas.drawLine(x, centre - h, x, centre + h, mPaint);
        }
    }
}
