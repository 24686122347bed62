// Stand-in for com.gavin.view.flexible.FlexibleLayout (FlexibleLayout, a pull-to-zoom header
// layout): a FrameLayout holding its content; it keeps the header and listeners and does not zoom.
package com.gavin.view.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FlexibleLayout extends FrameLayout {
    private boolean enable;
    private boolean refreshable;
    private View header;
    private OnReadyPullListener readyListener;
    private OnRefreshListener refreshListener;

    public interface OnReadyPullListener {
        boolean isReady();
    }

    public interface OnRefreshListener {
        void onRefreshing();
    }

    public FlexibleLayout(Context context) {
        super(context);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexibleLayout setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public FlexibleLayout setHeader(View header) {
        this.header = header;
        return this;
    }

    public FlexibleLayout setReadyListener(OnReadyPullListener listener) {
        this.readyListener = listener;
        return this;
    }

    public FlexibleLayout setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
        return this;
    }

    /**
     * The listener is only stored, so onRefreshing never runs here; FlexibleLayout calls it when a
     * refreshable header is pulled far enough.
     */
    public FlexibleLayout setDefaultRefreshView(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public void onRefreshComplete() {
    }
}
