/*
 * Draws a red disc with a white glyph for the current state, plus a progress ring while recording.
 * performClick is the one place that advances the state, and it calls the matching listener
 * method; the owner drives the ring by calling doInvalidate with its tick count. Nothing here
 * talks to a recorder or player, so the owner must act on each callback and call setCurState to
 * resync when recording or playing ends elsewhere.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round record button of the voice panel. Each tap moves it on: idle (0) starts recording (1),
 * recording stops and keeps the take (2), a kept take starts playing (3), playing stops back to 2.
 * The listener hears each step; callers put it back to 0 with setCurState. While recording, a ring
 * round the button fills with doInvalidate's progress, counted in 100 ms ticks up to 120 s.
 */
public class CircleButtonView extends View {

    public static final int STATE_IDLE = 0;
    public static final int STATE_RECORDING = 1;
    public static final int STATE_RECORDED = 2;
    public static final int STATE_PLAYING = 3;
    /**
     * Matches 1200 ticks of 100 ms, the same 120 s limit the voice recorder counts to.
     */
    private static final int MAX_PROGRESS = 1200;

    public interface StatusChangeListener {
        void onProgress(int progress);

        void onFinish();

        void onStart();

        void onStop();

        void onStartPlay();

        void onStopPlay();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Path mGlyph = new Path();
    private StatusChangeListener mListener;
    private int mState = STATE_IDLE;
    private int mProgress;

    public CircleButtonView(Context context) {
        this(context, null);
    }

    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnStatusChangeListener(StatusChangeListener listener) {
        mListener = listener;
    }

    public void setCurState(int state) {
        mState = state;
        if (state == STATE_IDLE) {
            // Going back to idle zeroes the progress so the next take's ring starts empty.
            mProgress = 0;
        }
        invalidate();
    }

    public int getCurState() {
        return mState;
    }

    /** Sets the recording progress; reaching 120 s reports onFinish once. */
    public void doInvalidate(int progress) {
        // True only on crossing the limit: from 1199 to 1200 it fires, while a later 1201 (stored
        // value already 1200) does not.
        boolean finished = progress >= MAX_PROGRESS && mProgress < MAX_PROGRESS;
        mProgress = progress;
        invalidate();
        if (mListener != null) {
            mListener.onProgress(progress);
            if (finished) {
                mListener.onFinish();
            }
        }
    }

    @Override
    public boolean performClick() {
        int from = mState;
        // Steps are 0 to 1, 1 to 2, 2 to 3, and 3 back to 2, so once a take is kept the button
        // toggles between play and stop.
        mState = from == STATE_IDLE ? STATE_RECORDING : from == STATE_PLAYING ? STATE_RECORDED : from + 1;
        invalidate();
        if (mListener != null) {
            if (from == STATE_IDLE) {
                mProgress = 0;
                mListener.onStart();
            } else if (from == STATE_RECORDING) {
                mListener.onStop();
            } else if (from == STATE_RECORDED) {
                mListener.onStartPlay();
            } else {
                mListener.onStopPlay();
            }
        }
        // The super call still runs any OnClickListener and the accessibility click event.
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring is a tenth of the half-size; a 200x200 view gives ring 10, r 90 and a filled
        // disc of radius 80.
        float ring = Math.min(cx, cy) / 10f;
        float r = Math.min(cx, cy) - ring;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#F55363"));
        canvas.drawCircle(cx, cy, r - ring, mPaint);
        if (mState == STATE_RECORDING) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(ring);
            mRect.set(cx - r, cy - r, cx + r, cy + r);
            // The arc starts at the top (-90°) and sweeps clockwise; progress 600 of 1200 gives
            // 180°, and anything past 1200 is capped at a full circle.
            canvas.drawArc(mRect, -90, 360f * Math.min(mProgress, MAX_PROGRESS) / MAX_PROGRESS, false, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        // The glyph is a third of r; idle shows a dot, a kept take a play triangle, and recording
        // or playing a square.
        float g = r / 3f;
        if (mState == STATE_IDLE) {
            canvas.drawCircle(cx, cy, g, mPaint);
        } else if (mState == STATE_RECORDED) {
            mGlyph.reset();
            mGlyph.moveTo(cx - g * 0.7f, cy - g);
            mGlyph.lineTo(cx + g, cy);
            mGlyph.lineTo(cx - g * 0.7f, cy + g);
            mGlyph.close();
            canvas.drawPath(mGlyph, mPaint);
        } else {
            canvas.drawRect(cx - g * 0.8f, cy - g * 0.8f, cx + g * 0.8f, cy + g * 0.8f, mPaint);
        }
    }
}
