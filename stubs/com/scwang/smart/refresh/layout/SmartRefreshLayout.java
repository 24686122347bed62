// Stand-in for com.scwang.smart.refresh.layout.SmartRefreshLayout (SmartRefreshLayout): a vertical
// LinearLayout holding its header (if any) above its content child. A pull down past 48dp while the
// content is at its top refreshes (autoRefresh does the same): the header shows and the refresh
// listener runs until finishRefresh. Once a load-more listener is set, a pull up at the content's
// bottom, or scrolling the content to its end, runs it until finishLoadMore; after
// finishLoadMoreWithNoMoreData it no longer runs until the next finished refresh.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mNoMoreData, mRefreshing, mLoading;
    private View mHeader, mContent;
    private float mDownY;
    private int mDrag; // 1 pulling down, -1 pulling up, 0 not dragging
    private final int mTouchSlop, mTrigger;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof MaterialHeader) {
            mHeader = child;
            child.setVisibility(GONE);
        } else if (mContent == null) {
            mContent = child;
            child.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (y > oldY && !v.canScrollVertically(1)) loadMore();
            });
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) return false;
        mRefreshing = true;
        if (mHeader != null) mHeader.setVisibility(VISIBLE);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    /** Ends the refresh after the delay (ms): hides the header and allows loading more again. */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        mHandler.postDelayed(() -> {
            mRefreshing = false;
            mNoMoreData = false;
            if (mHeader != null) mHeader.setVisibility(GONE);
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    private boolean canLoadMore() {
        return mLoadMoreListener != null && !mNoMoreData && !mLoading && !mRefreshing;
    }

    private void loadMore() {
        if (!canLoadMore()) return;
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDrag = 0;
        } else if (action == MotionEvent.ACTION_MOVE && mDrag == 0 && mContent != null) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && mEnableRefresh && !mRefreshing && !mContent.canScrollVertically(-1)) mDrag = 1;
            else if (dy < -mTouchSlop && canLoadMore() && !mContent.canScrollVertically(1)) mDrag = -1;
        }
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            onInterceptTouchEvent(ev);
        } else if (action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            if (mDrag == 1 && dy > mTrigger) autoRefresh();
            else if (mDrag == -1 && -dy > mTrigger) loadMore();
            mDrag = 0;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            mDrag = 0;
        }
        return true;
    }
}
