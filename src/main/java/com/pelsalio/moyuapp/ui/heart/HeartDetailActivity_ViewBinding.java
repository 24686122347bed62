/*
 * Binds the views of HeartDetailActivity to its fields, and routes taps on the back button and the
 * partner avatar to its onClick. The one-argument constructor binds against the activity's decor
 * view, so the content view must already be set. unbind nulls the fields, detaches both listeners,
 * and throws if it is called again.
 */
package com.pelsalio.moyuapp.ui.heart;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

/**
 * Butter Knife binding. Each required view lookup throws if the id is missing from the layout.
 */
public class HeartDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value makes a second unbind throw.
   */
  private HeartDetailActivity target;

  /**
   * These two views are kept only so that unbind can remove the click listeners set on them.
   */
  private View viewIvBack;
  private View viewIvToHead;

  @UiThread
  public HeartDetailActivity_ViewBinding(HeartDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be inside the
    // current content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartDetailActivity_ViewBinding(final HeartDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, so a layout change
    // must keep all of these ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'mTvRuleTitle'", TextView.class);
    target.mTvRuleText = Utils.findRequiredViewAsType(source, R.id.tv_rule_text, "field 'mTvRuleText'", TextView.class);
    target.mIvYourHead = Utils.findRequiredViewAsType(source, R.id.iv_your_head, "field 'mIvYourHead'", CirImageView.class);
    target.mTvHeartStart = Utils.findRequiredViewAsType(source, R.id.tv_heart_start, "field 'mTvHeartStart'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.mTvHeartEnd = Utils.findRequiredViewAsType(source, R.id.tv_heart_end, "field 'mTvHeartEnd'", TextView.class);
    target.mIvHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'mIvHeart'", ImageView.class);
    target.mTvHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_value, "field 'mTvHeartValue'", TextView.class);
    // iv_to_head is bound twice: here as the mIvToHead field, and below for its click listener.
    // Both refer to the same view.
    target.mIvToHead = Utils.findRequiredViewAsType(source, R.id.iv_to_head, "field 'mIvToHead'", CirImageView.class);
    target.mTvHeartNote = Utils.findRequiredViewAsType(source, R.id.tv_heart_note, "field 'mTvHeartNote'", TextView.class);
    target.mRvNote = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'mRvNote'", RecyclerView.class);
    // Looked up only for its click listener; the back button is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener drops a tap that follows another too closely, so onClick sees one of
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners call the same target.onClick with the tapped view, so that method must tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_to_head, "method 'onClick'");
    viewIvToHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Fields are cleared first, then the listeners are detached. A repeated call throws before doing
   * either.
   */
  @Override
  @CallSuper
  public void unbind() {
    HeartDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRuleTitle = null;
    target.mTvRuleText = null;
    target.mIvYourHead = null;
    target.mTvHeartStart = null;
    target.mProgress = null;
    target.tvDistance = null;
    target.mTvHeartEnd = null;
    target.mIvHeart = null;
    target.mTvHeartValue = null;
    target.mIvToHead = null;
    target.mTvHeartNote = null;
    target.mRvNote = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity after unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvToHead.setOnClickListener(null);
    viewIvToHead = null;
  }
}
