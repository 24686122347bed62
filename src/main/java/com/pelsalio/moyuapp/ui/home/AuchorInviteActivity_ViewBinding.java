/*
 * Binds AuchorInviteActivity's title, centre layout, image and code text to its fields, and sends
 * taps on back and save to its onClick through debouncing listeners. The one-argument constructor
 * binds against the decor view, so the content view must be set before it runs. unbind clears the
 * fields and listeners and throws if it is called a second time.
 */
package com.pelsalio.moyuapp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

/**
 * Butter Knife binding. Each required view lookup throws if the id is missing from the layout.
 */
public class AuchorInviteActivity_ViewBinding implements Unbinder {
  private AuchorInviteActivity target;

  /**
   * Kept only so that unbind can detach the listeners set on these views.
   */
  private View viewIvBack;
  private View viewTvSave;

  @UiThread
  public AuchorInviteActivity_ViewBinding(AuchorInviteActivity target) {
    // The decor view is the search root, so a missing id throws here rather than leaving a field
    // null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuchorInviteActivity_ViewBinding(final AuchorInviteActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
    target.mIvZxing = Utils.findRequiredViewAsType(source, R.id.iv_zxing, "field 'mIvZxing'", ImageView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    // Back and save are not stored as fields. Both listeners call target.onClick with the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuchorInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlCenter = null;
    target.mIvZxing = null;
    target.mTvCode = null;

    // Detaching the listeners stops the views from calling into the activity after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
