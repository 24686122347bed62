/*
 * Binds the fragment's four annotated views from the inflated layout and clears them again. The
 * constructor looks each one up by id and requires it to have the declared type. unbind sets the
 * fields to null and drops its link to the fragment, so the fragment no longer holds those views.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SweetDynamicItemFragment_ViewBinding implements Unbinder {
    private SweetDynamicItemFragment target;

    @UiThread
    public SweetDynamicItemFragment_ViewBinding(SweetDynamicItemFragment target, View source) {
        this.target = target;

        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mater_header = Utils.findRequiredViewAsType(source, R.id.mater_header, "field 'mater_header'", MaterialHeader.class);
        target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SweetDynamicItemFragment target = this.target;
        // target is already null after the first unbind, so a second call throws instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_list = null;
        target.refreshLayout = null;
        target.mater_header = null;
        target.tv_null = null;
    }
}
