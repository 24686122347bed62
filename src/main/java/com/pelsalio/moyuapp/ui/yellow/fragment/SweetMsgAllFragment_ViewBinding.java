/*
 * Butter Knife view binding for SweetMsgAllFragment. The constructor finds five required views,
 * assigns them to the fragment's fields and wires a debounced click on iv_msg_more to the
 * fragment's onClick. unbind() nulls those fields, detaches that listener and throws if called a
 * second time.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SweetMsgAllFragment_ViewBinding implements Unbinder {
  private SweetMsgAllFragment target;

  /**
   * Kept only so unbind() can remove the click listener from the "more" button.
   */
  private View viewIvMsgMore;

  @UiThread
  public SweetMsgAllFragment_ViewBinding(final SweetMsgAllFragment target, View source) {
    this.target = target;

    View view;
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // A missing id throws, with this description naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_msg_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_msg_more, "field 'ivMore'", ImageView.class);
    viewIvMsgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lltrview = Utils.findRequiredViewAsType(source, R.id.lltrview, "field 'lltrview'", RelativeLayout.class);
    // viehirv is bound as a plain View with no cast, matching its declared type in the fragment.
    target.viehirv = Utils.findRequiredView(source, R.id.viehirv, "field 'viehirv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SweetMsgAllFragment target = this.target;
    // A null target means bindings were already cleared, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.ivMore = null;
    target.lltrview = null;
    target.viehirv = null;

    viewIvMsgMore.setOnClickListener(null);
    viewIvMsgMore = null;
  }
}
