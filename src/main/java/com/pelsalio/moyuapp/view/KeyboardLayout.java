/*
 * Listens to global layout passes while attached and measures the gap between the root view's
 * bottom and the window's visible frame. That gap is treated as the keyboard's height, and only
 * flips between shown and hidden reach the listener. isKeyboardActive reads the same flag, so it
 * is false until a layout pass has seen the keyboard.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A FrameLayout that watches its window's visible frame. The soft keyboard counts as shown when it
 * takes more than a quarter of the root view's height; the listener hears each change with the
 * keyboard's height.
 */
public class KeyboardLayout extends FrameLayout {

    public interface KeyboardStateListener {
        void onKeyboardStateChanged(boolean show, int keyboardHeight);
    }

    private KeyboardStateListener mListener;
    private boolean mKeyboardActive;
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect frame = new Rect();
            getWindowVisibleDisplayFrame(frame);
            int rootHeight = getRootView().getHeight();
            // The gap is clamped at 0 when the visible frame reaches past the root view.
            int keyboardHeight = Math.max(0, rootHeight - frame.bottom);
            // A root of height 2000 with the visible frame ending at 1400 gives a gap of 600, more
            // than 500, so the keyboard counts as shown.
            boolean active = rootHeight > 0 && keyboardHeight > rootHeight / 4;
            // Layout passes that do not change the state are ignored, so the listener hears each
            // change once.
            if (active != mKeyboardActive) {
                mKeyboardActive = active;
                if (mListener != null) {
                    mListener.onKeyboardStateChanged(active, active ? keyboardHeight : 0);
                }
            }
        }
    };

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isKeyboardActive() {
        return mKeyboardActive;
    }

    public void setKeyboardListener(KeyboardStateListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added on attach and removed on detach, so a detached view gets no layout
        // callbacks.
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        super.onDetachedFromWindow();
    }
}
