/*
 * Assigns the seven view fields of HomeItemAdapter.HomeShowImageHolder from the inflated grid row
 * in the constructor and nulls them in unbind. The ids must match the holder's @BindView
 * annotations.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class HomeItemAdapter$HomeShowImageHolder_ViewBinding implements Unbinder {
    private HomeItemAdapter.HomeShowImageHolder target;

    @UiThread
    public HomeItemAdapter$HomeShowImageHolder_ViewBinding(HomeItemAdapter.HomeShowImageHolder target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing from source or the view has another type.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.vOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'vOnline'", LinearLayout .class);
        target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
        target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
        target.ivHigh = Utils.findRequiredViewAsType(source, R.id.iv_high, "field 'ivHigh'", ImageView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeItemAdapter.HomeShowImageHolder target = this.target;
        // Fails on a second call because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_head = null;
        target.tvName = null;
        target.vOnline = null;
        target.tvTags = null;
        target.ivChat = null;
        target.ivHigh = null;
        target.tvDistance = null;
    }
}
