/*
 * Connects SweetDynamicFragment's fields and its publish click to views in the fragment's layout.
 * The constructor looks up the tab bar, pager and publish button by id. It routes publish clicks
 * through a debouncing listener to the fragment's onClick. unbind clears those references and the
 * listener, and it may run only once.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SweetDynamicFragment_ViewBinding implements Unbinder {
  private SweetDynamicFragment target;

  private View viewIvPublish;

  @UiThread
  public SweetDynamicFragment_ViewBinding(final SweetDynamicFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has a different type, so a layout without these
    // ids fails here.
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onClick'");
    viewIvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SweetDynamicFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.vp = null;

    viewIvPublish.setOnClickListener(null);
    viewIvPublish = null;
  }
}
