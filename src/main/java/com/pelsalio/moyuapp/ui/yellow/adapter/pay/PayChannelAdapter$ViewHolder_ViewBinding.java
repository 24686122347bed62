/*
 * Connects the payment-channel holder's container, title and icon fields to views in an inflated
 * row, and releases all three in unbind.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class PayChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; unbind nulls this reference so that a repeated unbind can be
   * detected.
   */
  private PayChannelAdapter.ViewHolder target;

  @UiThread
  public PayChannelAdapter$ViewHolder_ViewBinding(PayChannelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, and the quoted
    // field name appears in the error message.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayChannelAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here and leaves the holder untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.tvTitle = null;
    target.ivIcon = null;
  }
}
