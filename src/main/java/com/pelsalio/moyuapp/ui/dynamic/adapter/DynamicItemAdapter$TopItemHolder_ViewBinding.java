/*
 * Binds the view with id banner in the top row of DynamicItemAdapter to TopItemHolder.banner.
 * unbind clears that field and throws if it is called a second time.
 */
package com.pelsalio.moyuapp.ui.dynamic.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.to.aboomy.pager2banner.Banner;

/**
 * Butter Knife binding. Each required view lookup throws if the id is missing from the layout.
 */
public class DynamicItemAdapter$TopItemHolder_ViewBinding implements Unbinder {
  private DynamicItemAdapter.TopItemHolder target;

  @UiThread
  public DynamicItemAdapter$TopItemHolder_ViewBinding(DynamicItemAdapter.TopItemHolder target, View source) {
    this.target = target;

    // Throws if no view with id banner exists under source, or if that view is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicItemAdapter.TopItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
