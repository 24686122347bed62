// Stand-in for com.to.aboomy.pager2banner.IndicatorView (pager2banner): a row of dots, one per
// banner page, the current one in the selector colour, placed at the bottom centre of the banner.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class IndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private final FrameLayout.LayoutParams mParams;
    private int mColor = Color.GRAY;
    private int mSelectorColor = Color.WHITE;
    private int mCount;
    private int mCurrent;

    public IndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3.5f * density;
        mSpacing = 10 * density;
        mParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mParams.bottomMargin = (int) (10 * density);
    }

    public IndicatorView setIndicatorColor(int color) {
        mColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        mSelectorColor = color;
        invalidate();
        return this;
    }

    /** Where the banner puts this view; callers may change its margins before setIndicator. */
    public FrameLayout.LayoutParams getParams() {
        return mParams;
    }

    void setCount(int count, int current) {
        mCount = count;
        mCurrent = current;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    void setCurrentPosition(int current) {
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpacing);
        setMeasuredDimension(width, (int) Math.ceil(2 * mRadius));
    }

    /**
     * Only whole positions are drawn, with the current dot recoloured in place; the pager2banner
     * view also moves its selected dot while a page is being scrolled, which this stub does not.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? mSelectorColor : mColor);
            canvas.drawCircle(mRadius + i * (2 * mRadius + mSpacing), mRadius, mRadius, mPaint);
        }
    }
}
