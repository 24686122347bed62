/*
 * Binds the nine views of a home row in SweetHomeItemAdapter to the fields of HomeListHolder by
 * resource id, and clears them again in unbind.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class SweetHomeItemAdapter$HomeListHolder_ViewBinding implements Unbinder {
  private SweetHomeItemAdapter.HomeListHolder target;

  @UiThread
  public SweetHomeItemAdapter$HomeListHolder_ViewBinding(SweetHomeItemAdapter.HomeListHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is not in the inflated layout or the view has another type,
    // and the quoted text names the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRealMan = Utils.findRequiredViewAsType(source, R.id.iv_real_man, "field 'ivRealMan'", ImageView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.rvLoveTags = Utils.findRequiredViewAsType(source, R.id.rv_love_tags, "field 'rvLoveTags'", RecyclerView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.tvAccost = Utils.findRequiredViewAsType(source, R.id.tv_accost, "field 'tvAccost'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SweetHomeItemAdapter.HomeListHolder target = this.target;
    // unbind works once: target is cleared before the fields, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.iv_head = null;
    target.tvName = null;
    target.ivRealMan = null;
    target.tvTags = null;
    target.tvSign = null;
    target.rvLoveTags = null;
    target.tvChat = null;
    target.tvAccost = null;
    target.tvOnline = null;
  }
}
