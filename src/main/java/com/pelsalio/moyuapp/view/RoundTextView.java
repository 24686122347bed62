/*
 * Gives a TextView a pill-shaped GradientDrawable background owned by a nested delegate, which
 * adopts a plain colour background from the layout; onSizeChanged keeps the corner radius at half
 * the height, and setStrokeColor adds an outline and installs the shape.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn as a pill: a plain colour background from the layout gets half-height round
 * corners, and getDelegate() gives it a 1dp outline.
 */
public class RoundTextView extends TextView {

    private final RoundViewDelegate mDelegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return mDelegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // In the constructor the height is still 0, so the real radius is only set here; a 40px
        // tall view gets a 20px radius, which rounds each short end into a half circle.
        mDelegate.mShape.setCornerRadius(h / 2f);
    }

    /**
     * Owns the pill shape of one RoundTextView.
     */
    public static class RoundViewDelegate {
        private final TextView mView;
        private final GradientDrawable mShape = new GradientDrawable();

        RoundViewDelegate(TextView view) {
            mView = view;
            mShape.setCornerRadius(view.getHeight() / 2f);
            // Any background other than a ColorDrawable stays in place; the shape, filled
            // transparent, replaces it only once setStrokeColor is called.
            if (view.getBackground() instanceof ColorDrawable) {
                mShape.setColor(((ColorDrawable) view.getBackground()).getColor());
                view.setBackground(mShape);
            } else {
                mShape.setColor(Color.TRANSPARENT);
            }
        }

        public void setStrokeColor(int color) {
            // The stroke is one dp rounded to whole pixels, e.g. 2px at density 2.
            mShape.setStroke(Math.round(mView.getResources().getDisplayMetrics().density), color);
            mView.setBackground(mShape);
        }
    }
}
