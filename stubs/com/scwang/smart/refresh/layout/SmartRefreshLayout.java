// Stand-in for com.scwang.smart.refresh.layout.SmartRefreshLayout (SmartRefreshLayout): a vertical
// LinearLayout holding its header (if any) above its content child. The header is shown only while
// refreshing, so it stays hidden until then.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.header.MaterialHeader;

public class SmartRefreshLayout extends LinearLayout {

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof MaterialHeader) {
            child.setVisibility(GONE);
        }
    }
}
