// Stand-in for androidx.recyclerview.widget.RecyclerView (androidx recyclerview): a plain ViewGroup
// that keeps one bound holder per adapter item (no recycling) and lays the item views out as a
// list (vertical or horizontal), a grid of N columns, or, for other layout managers, a wrapping
// flow. It re-binds on every adapter notification and scrolls by drag or to a position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override public void onChanged() { rebindAll(); }
        @Override public void onItemRangeChanged(int start, int count, Object payload) { rebind(start, count, payload); }
        // Unlike the library, which shifts positions on an insertion or removal and binds only the
        // new items, this stub re-binds every item for both, so onBindViewHolder runs for each
        // position each time.
        @Override public void onItemRangeInserted(int start, int count) { rebindAll(); }
        @Override public void onItemRangeRemoved(int start, int count) { rebindAll(); }
    };
    private int[] mOffsets = new int[0];
    private int mContentWidth, mContentHeight;
    private int mPendingPosition = NO_POSITION;
    private boolean mItemsChanged;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mLastX, mLastY;
    private final int mTouchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
        for (ViewHolder h : mHolders) h.mPosition = NO_POSITION;
        mHolders.clear();
        removeAllViews();
        mAdapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(mObserver);
        rebindAll();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        if (layout != null) layout.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** Scrolls so that the item starts at the top (left) edge, at the next layout. */
    public void scrollToPosition(int position) {
        mPendingPosition = position;
        requestLayout();
    }

    /**
     * The library animates toward the item and stays SETTLING until it arrives; here the scroll
     * jumps at the next layout, and the state returns to IDLE at the end of that onLayout.
     */
    public void smoothScrollToPosition(int position) {
        setScrollState(SCROLL_STATE_SETTLING);
        scrollToPosition(position);
    }

    /** Creates a holder where there is none or its view type changed, and binds every item. */
    private void rebindAll() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int p = 0; p < count; p++) {
            int type = mAdapter.getItemViewType(p);
            ViewHolder h = p < mHolders.size() ? mHolders.get(p) : null;
            if (h == null || h.mItemViewType != type) {
                ViewHolder created = mAdapter.createViewHolder(this, type);
                if (h != null) {
                    h.mPosition = NO_POSITION;
                    removeViewAt(p);
                    mHolders.set(p, created);
                } else {
                    mHolders.add(created);
                }
                addView(created.itemView, p);
                h = created;
            }
            mAdapter.bind(h, p, Collections.emptyList());
        }
        while (mHolders.size() > count) {
            mHolders.remove(mHolders.size() - 1).mPosition = NO_POSITION;
            removeViewAt(getChildCount() - 1);
        }
        mItemsChanged = true;
        requestLayout();
    }

    private void rebind(int start, int count, Object payload) {
        List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
        for (int p = start; p < start + count; p++) {
            if (p >= mHolders.size() || p >= mAdapter.getItemCount()
                    || mHolders.get(p).mItemViewType != mAdapter.getItemViewType(p)) {
                rebindAll();
                return;
            }
            mAdapter.bind(mHolders.get(p), p, payloads);
        }
        requestLayout();
    }

    boolean isHorizontal() {
        return mLayout != null && mLayout.canScrollHorizontally();
    }

    /** First and last item whose view shows in the scrolled window, or NO_POSITION. */
    int[] visibleRange() {
        int[] range = {NO_POSITION, NO_POSITION};
        boolean horizontal = isHorizontal();
        int start = horizontal ? getScrollX() : getScrollY();
        int end = start + (horizontal ? getWidth() : getHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int a = horizontal ? c.getLeft() : c.getTop(), b = horizontal ? c.getRight() : c.getBottom();
            if (b > start && a < end) {
                if (range[0] == NO_POSITION) range[0] = i;
                range[1] = i;
            }
        }
        return range;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean horizontal = isHorizontal();
        // 1 = one item per line, N = grid columns, 0 = wrapping flow (other layout managers)
        int span = mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).mSpanCount
                : mLayout == null || mLayout instanceof LinearLayoutManager ? 1 : 0;
        int padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        boolean widthKnown = MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED;
        if (!widthKnown && span > 1) span = 0;
        int avail = widthKnown ? Math.max(0, MeasureSpec.getSize(widthSpec) - padH) : Integer.MAX_VALUE;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int lineSpec = !widthKnown ? unspecified
                : MeasureSpec.makeMeasureSpec(span > 1 ? avail / span : avail, span > 1 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        int n = getChildCount();
        mOffsets = new int[n * 2];
        int x = 0, y = 0, line = 0, w = 0, h = 0;
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            MarginLayoutParams lp = margins(c);
            int mh = lp.leftMargin + lp.rightMargin, mv = lp.topMargin + lp.bottomMargin;
            if (horizontal) {
                c.measure(getChildMeasureSpec(unspecified, mh, lp.width), getChildMeasureSpec(heightSpec, padV + mv, lp.height));
            } else if (span == 1) {
                c.measure(getChildMeasureSpec(widthSpec, padH + mh, lp.width), getChildMeasureSpec(unspecified, mv, lp.height));
            } else {
                c.measure(getChildMeasureSpec(lineSpec, mh, lp.width), getChildMeasureSpec(unspecified, mv, lp.height));
            }
            int cw = c.getMeasuredWidth() + mh, ch = c.getMeasuredHeight() + mv;
            if (horizontal) {
                mOffsets[2 * i] = x;
                x += cw;
                w = x;
                h = Math.max(h, ch);
                continue;
            }
            boolean newLine = span == 1 ? i > 0 : span > 1 ? i > 0 && i % span == 0 : x > 0 && x + cw > avail;
            if (newLine) {
                y += line;
                x = line = 0;
            }
            mOffsets[2 * i] = span > 1 ? (i % span) * (avail / span) : x;
            mOffsets[2 * i + 1] = y;
            x = mOffsets[2 * i] + cw;
            line = Math.max(line, ch);
            w = Math.max(w, span > 1 && widthKnown ? avail : x);
            h = y + line;
        }
        mContentWidth = w + padH;
        mContentHeight = h + padV;
        setMeasuredDimension(resolveSize(mContentWidth, widthSpec), resolveSize(mContentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && 2 * i < mOffsets.length; i++) {
            View c = getChildAt(i);
            MarginLayoutParams lp = margins(c);
            int left = getPaddingLeft() + mOffsets[2 * i] + lp.leftMargin;
            int top = getPaddingTop() + mOffsets[2 * i + 1] + lp.topMargin;
            c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
        }
        int p = mPendingPosition;
        mPendingPosition = NO_POSITION;
        if (p >= 0 && p < getChildCount()) {
            View c = getChildAt(p);
            MarginLayoutParams lp = margins(c);
            if (isHorizontal()) scrollTo(c.getLeft() - lp.leftMargin - getPaddingLeft(), 0);
            else scrollTo(0, c.getTop() - lp.topMargin - getPaddingTop());
        } else {
            scrollTo(getScrollX(), getScrollY());
        }
        if (mItemsChanged) {
            mItemsChanged = false;
            for (OnScrollListener s : new ArrayList<>(mScrollListeners)) s.onScrolled(this, 0, 0);
        }
        if (mScrollState == SCROLL_STATE_SETTLING) setScrollState(SCROLL_STATE_IDLE);
    }

    private static MarginLayoutParams margins(View c) {
        LayoutParams lp = c.getLayoutParams();
        return lp instanceof MarginLayoutParams ? (MarginLayoutParams) lp : new MarginLayoutParams(lp);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(Math.max(0, Math.min(x, mContentWidth - getWidth())),
                Math.max(0, Math.min(y, mContentHeight - getHeight())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener s : new ArrayList<>(mScrollListeners)) s.onScrolled(this, l - oldl, t - oldt);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mContentHeight;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mContentWidth;
    }

    private void setScrollState(int state) {
        if (state == mScrollState) return;
        mScrollState = state;
        for (OnScrollListener s : new ArrayList<>(mScrollListeners)) s.onScrollStateChanged(this, state);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mLastX = e.getX();
            mLastY = e.getY();
        } else if (action == MotionEvent.ACTION_MOVE && mScrollState != SCROLL_STATE_DRAGGING) {
            boolean horizontal = isHorizontal();
            float d = horizontal ? e.getX() - mLastX : e.getY() - mLastY;
            int direction = d < 0 ? 1 : -1;
            if (Math.abs(d) > mTouchSlop
                    && (horizontal ? canScrollHorizontally(direction) : canScrollVertically(direction))) {
                mLastX = e.getX();
                mLastY = e.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                setScrollState(SCROLL_STATE_DRAGGING);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // In the library, a drag released with enough velocity starts a fling and reports
            // SETTLING; this stub has no fling and goes straight to IDLE.
            setScrollState(SCROLL_STATE_IDLE);
        }
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && onInterceptTouchEvent(e)) {
            boolean horizontal = isHorizontal();
            scrollBy(horizontal ? (int) (mLastX - e.getX()) : 0, horizontal ? 0 : (int) (mLastY - e.getY()));
            mLastX = e.getX();
            mLastY = e.getY();
        } else {
            onInterceptTouchEvent(e);
        }
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // The library asks the layout manager for default params and throws IllegalStateException
        // when none is set; this stub always gives wrap_content MarginLayoutParams rather than
        // RecyclerView.LayoutParams.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            // The library throws IllegalStateException when the created itemView already has a
            // parent; this stub makes no such check.
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @SuppressWarnings("unchecked")
        void bind(ViewHolder holder, int position, List<Object> payloads) {
            holder.mPosition = position;
            onBindViewHolder((VH) holder, position, payloads);
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int start, int count) {
            notifyItemRangeChanged(start, count, null);
        }

        public final void notifyItemRangeChanged(int start, int count, Object payload) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeChanged(start, count, payload);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeInserted(start, count);
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeRemoved(start, count);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int start, int count) {
        }

        public void onItemRangeChanged(int start, int count, Object payload) {
            onItemRangeChanged(start, count);
        }

        public void onItemRangeInserted(int start, int count) {
        }

        public void onItemRangeRemoved(int start, int count) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }
    }

    /** Base layout manager: items flow left to right and wrap to the next line. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public boolean canScrollHorizontally() {
            return false;
        }

        public void requestLayout() {
            if (mRecyclerView != null) mRecyclerView.requestLayout();
        }

        /** Number of item views that show in the scrolled window. */
        public int getChildCount() {
            // The library returns the number of child views attached to the RecyclerView, while
            // this stub keeps a view for every item and counts only those that overlap the
            // scrolled window.
            int[] range = mRecyclerView == null ? new int[]{NO_POSITION} : mRecyclerView.visibleRange();
            return range[0] == NO_POSITION ? 0 : range[1] - range[0] + 1;
        }

        /** The index-th item view that shows, counted from the first one that shows. */
        public View getChildAt(int index) {
            if (index < 0 || index >= getChildCount()) return null;
            return mRecyclerView.getChildAt(mRecyclerView.visibleRange()[0] + index);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
