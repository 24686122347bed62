package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main screen's pager: the bottom tabs choose the page, so swiping is off (NoScrollViewPager)
 * and a tab jumps straight to its page without a smooth scroll.
 */
public class MyViewPager extends NoScrollViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
