/*
 * Binds the views of a home list row holder. The constructor looks up twelve views in source by id
 * and assigns each one to its holder field, and unbind sets every one of them back to null. A
 * lookup also fails if the view is not of the requested type. The string argument names the field
 * in that error.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

/**
 * Butter Knife binding. Each required view lookup throws if the id is missing from the layout.
 */
public class HomeItemManAdapter$HomeListHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards, which marks the bindings as cleared.
   */
  private HomeItemManAdapter.HomeListHolder target;

  @UiThread
  public HomeItemManAdapter$HomeListHolder_ViewBinding(HomeItemManAdapter.HomeListHolder target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCallVideo = Utils.findRequiredViewAsType(source, R.id.iv_call_video, "field 'ivCallVideo'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tvOnlineTime'", TextView.class);
    target.vOnline = Utils.findRequiredViewAsType(source, R.id.v_online, "field 'vOnline'", View.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // The field name and the id differ here, so a rename on either side must be matched on the
    // other.
    target.ivOneChat = Utils.findRequiredViewAsType(source, R.id.iv_one_key, "field 'ivOneChat'", ImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    // The layout's view for this id must be a FrameLayout, or the cast fails.
    target.flRealMan = Utils.findRequiredViewAsType(source, R.id.fl_real_man, "field 'flRealMan'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemManAdapter.HomeListHolder target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder drops its view references, so these fields are null and must not be
    // used.
    target.iv_head = null;
    target.tvName = null;
    target.ivCallVideo = null;
    target.tvCity = null;
    target.tvOnlineTime = null;
    target.vOnline = null;
    target.tvAge = null;
    target.ivOneChat = null;
    target.line = null;
    target.tvLevel = null;
    target.ivChat = null;
    target.flRealMan = null;
  }
}
