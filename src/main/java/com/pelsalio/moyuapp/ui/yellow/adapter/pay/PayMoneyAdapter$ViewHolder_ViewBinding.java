/*
 * Attaches the recharge-option holder's container and three text fields to views in an inflated
 * row, and clears all four fields in unbind, which may run only once.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class PayMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; it becomes null after unbind.
   */
  private PayMoneyAdapter.ViewHolder target;

  @UiThread
  public PayMoneyAdapter$ViewHolder_ViewBinding(PayMoneyAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the requested
    // class, naming the quoted field in the error.
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tvExtra'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMoneyAdapter.ViewHolder target = this.target;
    // Rejects a second unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMain = null;
    target.tvCoin = null;
    target.tvMoney = null;
    target.tvExtra = null;
  }
}
