/*
 * Binds the fragment's five annotated view fields by looking up each id in the inflated layout and
 * casting it to the field's type. unbind nulls the same fields and drops the fragment reference.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SweetHomeItemFragment_ViewBinding implements Unbinder {
    private SweetHomeItemFragment target;

    @UiThread
    public SweetHomeItemFragment_ViewBinding(SweetHomeItemFragment target, View source) {
        this.target = target;

        // Throws if an id is absent or the view has a different type; the quoted field name is
        // used in that error message.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mater_header = Utils.findRequiredViewAsType(source, R.id.mater_header, "field 'mater_header'", MaterialHeader.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SweetHomeItemFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
        target.refreshLayout = null;
        target.mater_header = null;
        target.ivGift = null;
        target.tvNull = null;
    }
}
