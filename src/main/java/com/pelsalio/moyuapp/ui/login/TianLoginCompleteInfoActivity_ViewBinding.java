/*
 * Binds the activity's vpContent field to the vp_content view and nulls it on unbind; a second
 * unbind throws.
 */
package com.pelsalio.moyuapp.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.NoScrollViewPager;

/**
 * Butter Knife binding. Each required view lookup throws if the id is missing from the layout.
 */
public class TianLoginCompleteInfoActivity_ViewBinding implements Unbinder {
  private TianLoginCompleteInfoActivity target;

  @UiThread
  public TianLoginCompleteInfoActivity_ViewBinding(TianLoginCompleteInfoActivity target) {
    // When only the activity is given, views are searched from its window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TianLoginCompleteInfoActivity_ViewBinding(TianLoginCompleteInfoActivity target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TianLoginCompleteInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
  }
}
