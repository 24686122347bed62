/*
 * Fills SweetFriendFragment's four view fields from its inflated layout and clears them again. The
 * constructor looks each view up by id and checks its type. unbind nulls the fields and may run
 * only once, because it clears target first and a second call throws IllegalStateException.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SweetFriendFragment_ViewBinding implements Unbinder {
  private SweetFriendFragment target;

  @UiThread
  public SweetFriendFragment_ViewBinding(SweetFriendFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here at bind time, and the quoted field name appears
    // in the error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SweetFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
    target.ivGift = null;
  }
}
