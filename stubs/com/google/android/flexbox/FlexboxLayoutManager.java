// Stand-in for Flexbox (FlexboxLayoutManager): the stand-in RecyclerView's base layout manager
// already flows items left to right and wraps them, which is flexbox's default row wrap.
package com.google.android.flexbox;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    public FlexboxLayoutManager(Context context) {
    }
}
