// Stand-in for androidx.viewpager2.widget.ViewPager2 (androidx viewpager2): a FrameLayout that shows
// the current item of a RecyclerView.Adapter (one holder per view type, the others GONE), re-binds
// it whenever the adapter is notified, and tells the page callbacks when the page changes.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends FrameLayout {

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    private RecyclerView.Adapter mAdapter;
    private int mCurrentItem;
    private final SparseArray<RecyclerView.ViewHolder> mHolders = new SparseArray<>();
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showCurrent();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            showCurrent();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            showCurrent();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            showCurrent();
        }
    };

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
        mHolders.clear();
        removeAllViews();
        mAdapter = adapter;
        mCurrentItem = 0;
        if (adapter != null) adapter.registerAdapterDataObserver(mObserver);
        showCurrent();
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * The smoothScroll flag is ignored and onPageScrollStateChanged is never called, whereas the
     * library can animate the change and reports scroll states to the callbacks.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getItemCount() <= 0) return;
        item = Math.max(0, Math.min(item, mAdapter.getItemCount() - 1));
        if (item == mCurrentItem) return;
        mCurrentItem = item;
        showCurrent();
        for (OnPageChangeCallback c : new ArrayList<>(mCallbacks)) c.onPageSelected(item);
        for (OnPageChangeCallback c : new ArrayList<>(mCallbacks)) c.onPageScrolled(item, 0f, 0);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    @SuppressWarnings("unchecked")
    private void showCurrent() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, count - 1));
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(GONE);
        if (count == 0) return;
        int type = mAdapter.getItemViewType(mCurrentItem);
        RecyclerView.ViewHolder holder = mHolders.get(type);
        if (holder == null) {
            holder = mAdapter.createViewHolder(this, type);
            mHolders.put(type, holder);
            // The library throws IllegalStateException when a page's view does not fill the pager
            // with match_parent; this stub adds the view without that check.
            addView(holder.itemView);
        }
        holder.itemView.setVisibility(VISIBLE);
        mAdapter.bindViewHolder(holder, mCurrentItem);
    }
}
