/*
 * Looks up the main activity's pager and tab texts by id and stores them in its fields. It then
 * attaches a click listener to each of the five tab containers, and each listener forwards the
 * tapped view to the activity's onClick. The containers are kept in this binding's own fields, so
 * unbind can detach their listeners as well as null the activity's fields. The constructor needs a
 * source that already holds every id, and unbind can succeed only once.
 */
package com.pelsalio.moyuapp.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.MyViewPager;

/**
 * Butter Knife binding. Each required view lookup throws if the id is missing from the layout.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These references are kept only so the listeners can be removed on unbind.
   */
  private View viewLlHome;
  private View viewLlFriend;
  private View viewFlMessage;
  private View viewLlMe;
  private View viewLlDynamic;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, before each one is stored in its own field.
    View view;
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", MyViewPager.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMsg'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    // ll_dynamic is bound both as an activity field and, below, as a click target, so the same id
    // is looked up twice.
    target.ll_dynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'll_dynamic'", LinearLayout.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    viewLlHome = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks until its reset runs on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "method 'onClick'");
    viewLlFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
    viewFlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me, "method 'onClick'");
    viewLlMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "method 'onClick'");
    viewLlDynamic = view;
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
    MainActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.tvHome = null;
    target.tvMsg = null;
    target.tvMsgCount = null;
    target.tvMe = null;
    target.ll_dynamic = null;
    target.tvFriend = null;
    target.tvDynamic = null;

    // Removing the listeners means a later tap cannot call onClick on the unbound activity.
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlFriend.setOnClickListener(null);
    viewLlFriend = null;
    viewFlMessage.setOnClickListener(null);
    viewFlMessage = null;
    viewLlMe.setOnClickListener(null);
    viewLlMe = null;
    viewLlDynamic.setOnClickListener(null);
    viewLlDynamic = null;
  }
}
