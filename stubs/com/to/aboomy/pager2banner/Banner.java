// Stand-in for com.to.aboomy.pager2banner.Banner (pager2banner): a FrameLayout showing the current
// item of a RecyclerView.Adapter in a ViewPager2, with an optional dot indicator over it. With auto
// play on, the pages turn every auto-turning time (default 3 s) while it is attached, from the last
// page back to the first.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    private final ViewPager2 mPager;
    private IndicatorView mIndicator;
    private ViewPager2.OnPageChangeCallback mOuterListener;
    private boolean mAutoPlay = true;
    private long mAutoTurningTime = 3000;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            itemsChanged();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            itemsChanged();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            itemsChanged();
        }
    };
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            // From the last page this stub goes back to page 0 with a smooth scroll across every
            // page, unlike pager2banner, whose Banner loops forward by default through extra edge
            // pages.
            if (count > 1) mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count);
            startTurning();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) mIndicator.setCurrentPosition(position);
                if (mOuterListener != null) mOuterListener.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOuterListener != null) mOuterListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mPager.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(mObserver);
        mPager.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(mObserver);
        itemsChanged();
        return this;
    }

    public Banner setIndicator(IndicatorView indicator) {
        if (mIndicator != null) removeView(mIndicator);
        mIndicator = indicator;
        if (indicator != null) {
            addView(indicator, indicator.getParams());
            indicator.setCount(getItemCount(), mPager.getCurrentItem());
        }
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        startTurning();
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        mAutoTurningTime = autoTurningTime;
        startTurning();
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        mOuterListener = listener;
        return this;
    }

    private int getItemCount() {
        return mPager.getAdapter() == null ? 0 : mPager.getAdapter().getItemCount();
    }

    private void itemsChanged() {
        if (mIndicator != null) mIndicator.setCount(getItemCount(), mPager.getCurrentItem());
        startTurning();
    }

    /** (Re)schedules the next turn, or stops turning when auto play is off or there is one page. */
    private void startTurning() {
        removeCallbacks(mTurn);
        if (mAutoPlay && isAttachedToWindow() && getItemCount() > 1) postDelayed(mTurn, mAutoTurningTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
