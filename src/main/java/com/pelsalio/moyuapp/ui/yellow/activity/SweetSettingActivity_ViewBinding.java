/*
 * Connects SweetSettingActivity to its layout: two views are stored in its fields, and clicks on
 * eight views are forwarded to its onClick. Each click listener is a DebouncingOnClickListener,
 * which drops rapid repeat clicks before onClick sees them. Every view that has a listener is kept
 * in a private field so that unbind can detach it. unbind must run at most once.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class SweetSettingActivity_ViewBinding implements Unbinder {
  private SweetSettingActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own llCostSetting field is nulled
   * separately.
   */
  private View viewCostSetting;

  private View viewBack;

  private View viewBlackOrder;

  private View viewPrivate;

  private View viewAgreement;

  private View viewDeleteAccount;

  private View viewUpdate;

  private View viewLogout;

  @UiThread
  public SweetSettingActivity_ViewBinding(SweetSettingActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before the binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweetSettingActivity_ViewBinding(final SweetSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // ll_cost_setting is looked up once and used both as a field and as a click source. The
    // description names both, so an error for a missing view mentions each use.
    view = Utils.findRequiredView(source, R.id.ll_cost_setting, "field 'llCostSetting' and method 'onClick'");
    // castView throws if the view found is not a LinearLayout.
    target.llCostSetting = Utils.castView(view, R.id.ll_cost_setting, "field 'llCostSetting'", LinearLayout.class);
    viewCostSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining seven ids are only click sources, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view itself, and onClick tells the rows apart by
        // view.getId().
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_black_order, "method 'onClick'");
    viewBlackOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private, "method 'onClick'");
    viewPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_account, "method 'onClick'");
    viewDeleteAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    viewLogout = view;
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
    SweetSettingActivity target = this.target;
    // A second unbind fails here, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.llCostSetting = null;

    // Removing each listener releases the anonymous listener objects, which hold a reference to
    // the activity through the captured target.
    viewCostSetting.setOnClickListener(null);
    viewCostSetting = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBlackOrder.setOnClickListener(null);
    viewBlackOrder = null;
    viewPrivate.setOnClickListener(null);
    viewPrivate = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewDeleteAccount.setOnClickListener(null);
    viewDeleteAccount = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
