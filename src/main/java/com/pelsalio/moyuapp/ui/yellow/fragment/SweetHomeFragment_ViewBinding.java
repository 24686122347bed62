/*
 * Fills SweetHomeFragment's view fields from its inflated layout and attaches its two click
 * handlers, and unbind undoes both. The constructor looks up each view by id. The note container
 * and the search row both forward their clicks to the fragment's single onClick, wrapped in
 * DebouncingOnClickListener so that rapid repeat taps are collapsed into one. unbind may run only
 * once: it clears target, nulls every view field, then detaches both listeners. A second call
 * throws IllegalStateException.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.to.aboomy.pager2banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SweetHomeFragment_ViewBinding implements Unbinder {
  private SweetHomeFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field is nulled.
   */
  private View viewClMtNote;

  /**
   * The search row has no field on the fragment, so this reference is the only way unbind can
   * reach it.
   */
  private View viewLlSearch;

  @UiThread
  public SweetHomeFragment_ViewBinding(final SweetHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.rvTopList = Utils.findRequiredViewAsType(source, R.id.rv_top_list, "field 'rvTopList'", RecyclerView.class);
    // Looked up first without a type, because the same view is both cast into a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.cl_mt_note, "field 'clMtNote' and method 'onClick'");
    target.clMtNote = Utils.castView(view, R.id.cl_mt_note, "field 'clMtNote'", ConstraintLayout.class);
    viewClMtNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMtHead = Utils.findRequiredViewAsType(source, R.id.iv_mt_head, "field 'ivMtHead'", ImageView.class);
    target.tvMtNickName = Utils.findRequiredViewAsType(source, R.id.tv_mt_nick_name, "field 'tvMtNickName'", TextView.class);
    target.tvMtTotal = Utils.findRequiredViewAsType(source, R.id.tv_mt_total, "field 'tvMtTotal'", TextView.class);
    target.ctlhomeonerview = Utils.findRequiredViewAsType(source, R.id.ctlhomeonerview, "field 'ctlhomeonerview'", CoordinatorLayout.class);
    // Bound only as a click target; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewLlSearch = view;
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
    SweetHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mBanner = null;
    target.rvTopList = null;
    target.clMtNote = null;
    target.ivMtHead = null;
    target.tvMtNickName = null;
    target.tvMtTotal = null;
    target.ctlhomeonerview = null;

    // The anonymous listeners hold the fragment, so removing them stops the views from keeping it
    // reachable after unbind.
    viewClMtNote.setOnClickListener(null);
    viewClMtNote = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
