// Stand-in for androidx.viewpager.widget.ViewPager (androidx viewpager): a FrameLayout that shows the
// current page only. A page is instantiated through the adapter when it becomes current and kept
// while it stays within the offscreen page limit of the current one; the views of the other pages
// are GONE. A horizontal swipe of a quarter of the width moves to the next or previous page.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;
    private final TreeMap<Integer, Object> mItems = new TreeMap<>();
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private float mDownX, mDownY;
    private boolean mSwiping;
    private final int mTouchSlop;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter.startUpdate(this);
            for (Map.Entry<Integer, Object> e : mItems.entrySet()) mAdapter.destroyItem(this, e.getKey(), e.getValue());
            mAdapter.finishUpdate(this);
            mItems.clear();
        }
        mAdapter = adapter;
        mCurItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * The smoothScroll flag is ignored: the page switches at once, and onPageScrollStateChanged is
     * never called, whereas the library can animate the move and reports dragging, settling and
     * idle states.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        if (!changed) return;
        for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageSelected(item);
        for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageScrolled(item, 0f, 0);
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = Math.max(1, limit);
        if (mAdapter != null) populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    /** Drops pages beyond the limit, instantiates the current one if needed, and shows only it. */
    private void populate() {
        int count = mAdapter.getCount();
        mAdapter.startUpdate(this);
        for (Iterator<Map.Entry<Integer, Object>> it = mItems.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> e = it.next();
            if (e.getKey() >= count || Math.abs(e.getKey() - mCurItem) > mOffscreenPageLimit) {
                mAdapter.destroyItem(this, e.getKey(), e.getValue());
                it.remove();
            }
        }
        if (mCurItem < count) {
            if (!mItems.containsKey(mCurItem)) mItems.put(mCurItem, mAdapter.instantiateItem(this, mCurItem));
            mAdapter.setPrimaryItem(this, mCurItem, mItems.get(mCurItem));
        }
        mAdapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) showIfCurrent(getChildAt(i));
    }

    /** Pages whose getItemPosition is POSITION_NONE are destroyed, moved ones re-keyed, then populate. */
    private void dataSetChanged() {
        TreeMap<Integer, Object> kept = new TreeMap<>();
        mAdapter.startUpdate(this);
        for (Map.Entry<Integer, Object> e : mItems.entrySet()) {
            int position = mAdapter.getItemPosition(e.getValue());
            if (position == PagerAdapter.POSITION_NONE) mAdapter.destroyItem(this, e.getKey(), e.getValue());
            else kept.put(position == PagerAdapter.POSITION_UNCHANGED ? e.getKey() : position, e.getValue());
        }
        mAdapter.finishUpdate(this);
        mItems.clear();
        mItems.putAll(kept);
        mCurItem = Math.max(0, Math.min(mCurItem, mAdapter.getCount() - 1));
        populate();
    }

    private void showIfCurrent(View child) {
        Object current = mAdapter == null ? null : mItems.get(mCurItem);
        child.setVisibility(current != null && mAdapter.isViewFromObject(child, current) ? VISIBLE : GONE);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showIfCurrent(child);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mSwiping = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - mDownX);
            mSwiping |= dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
        }
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (Math.abs(dx) > getWidth() / 4f) setCurrentItem(mCurItem + (dx < 0 ? 1 : -1));
        }
        // The library returns false when there is no adapter or the adapter has no pages; here
        // only a missing adapter gives false.
        return mAdapter != null;
    }
}
