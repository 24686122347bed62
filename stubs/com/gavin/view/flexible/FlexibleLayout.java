// Stand-in for com.gavin.view.flexible.FlexibleLayout (FlexibleLayout, a pull-to-zoom header
// layout): a FrameLayout holding its content.
package com.gavin.view.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FlexibleLayout extends FrameLayout {

    public FlexibleLayout(Context context) {
        super(context);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
