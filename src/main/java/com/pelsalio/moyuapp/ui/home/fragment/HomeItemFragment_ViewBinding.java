/*
 * Finds the fragment's gift icon, refresh header, refresh layout, list and empty-state text in the
 * given view and stores them in the fragment's fields. unbind sets those fields back to null. The
 * constructor needs a source view that already contains these ids, and unbind can succeed only
 * once per binding.
 */
package com.pelsalio.moyuapp.ui.home.fragment;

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

/**
 * Butter Knife binding. Each required view lookup throws if the id is missing from the layout.
 */
public class HomeItemFragment_ViewBinding implements Unbinder {
  private HomeItemFragment target;

  @UiThread
  public HomeItemFragment_ViewBinding(HomeItemFragment target, View source) {
    this.target = target;

    // The description string only names the field in the exception raised when the view is missing
    // or has another type.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.mater_header = Utils.findRequiredViewAsType(source, R.id.mater_header, "field 'mater_header'", MaterialHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what makes the check above catch any later call.
    this.target = null;

    target.ivGift = null;
    target.mater_header = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.tvNull = null;
  }
}
