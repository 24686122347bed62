/*
 * Attaches SweetUserDynamicActivity's title, list, refresh layout and empty-state views from its
 * window and routes back-button taps to its onClick(View); unbind() clears them once.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SweetUserDynamicActivity_ViewBinding implements Unbinder {
  private SweetUserDynamicActivity target;

  private View viewIvBack;

  @UiThread
  public SweetUserDynamicActivity_ViewBinding(SweetUserDynamicActivity target) {
    // Looks up views in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweetUserDynamicActivity_ViewBinding(final SweetUserDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    // The back button has no activity field; it is kept only here so unbind() can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SweetUserDynamicActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.rv_list = null;
    target.refreshLayout = null;
    target.tvNull = null;

    // Removes the listener that captures the activity, so the view no longer keeps it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
