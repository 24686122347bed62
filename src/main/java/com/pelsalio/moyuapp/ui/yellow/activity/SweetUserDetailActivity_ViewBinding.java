/*
 * Wires a user-detail screen's layout views into fields of a SweetUserDetailActivity and sends
 * taps on fourteen of those views to the activity's single onClick(View) handler. The constructor
 * looks up each view under the source view by id, casts it to the declared type and stores it on
 * the target. For clickable views it also keeps the view in a private field of this binder and
 * attaches a debounced listener. unbind() reverses this: it nulls the thirty target fields,
 * detaches every listener, and can run only once per binding.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gavin.view.flexible.FlexibleLayout;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;

public class SweetUserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views and click callbacks; set to null by unbind(), which is
   * how a second unbind is detected.
   */
  private SweetUserDetailActivity target;

  /**
   * Each view* field holds a clicked view only so unbind() can later remove its listener; the
   * target's own field may be null by then, and four of these views have no target field at all.
   */
  private View viewTvAttention;

  private View viewTvDyLookAll;

  private View viewTvAddLoveNote;

  private View viewTvAddSignNote;

  private View viewTvAddDyNote;

  private View viewTvVideo;

  private View viewLlVoice;

  private View viewTvPersonSign;

  private View viewTvAddSocialNote;

  private View viewTvToEdit;

  private View viewIvBack;

  private View viewTvgifs;

  private View viewTvChat;

  private View viewLlToAccost;

  /**
   * Binds against the activity's whole window, so the content view must already be set, otherwise
   * the required lookups below fail.
   */
  @UiThread
  public SweetUserDetailActivity_ViewBinding(SweetUserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source, or a view of the wrong class, makes the Utils lookups throw with
   * the quoted field or method text, so the layout and the activity fields must stay in step.
   */
  @UiThread
  public SweetUserDetailActivity_ViewBinding(final SweetUserDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views that only need a reference, with no click handling, are found and cast in one call.
    target.mFlexibleLayout = Utils.findRequiredViewAsType(source, R.id.flexblelayout, "field 'mFlexibleLayout'", FlexibleLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
    // Views that are both stored and clickable are fetched as plain View first, so the same
    // reference can be cast into the field and also kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_to_edit, "field 'tvToEdit' and method 'onClick'");
    target.tvToEdit = Utils.castView(view, R.id.tv_to_edit, "field 'tvToEdit'", TextView.class);
    viewTvToEdit = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so
    // rapid double taps do not call onClick twice; the activity tells the views apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDyTitle = Utils.findRequiredViewAsType(source, R.id.tv_dy_title, "field 'tvDyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_dy_note, "field 'tvAddDyNote' and method 'onClick'");
    target.tvAddDyNote = Utils.castView(view, R.id.tv_add_dy_note, "field 'tvAddDyNote'", TextView.class);
    viewTvAddDyNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_sign_note, "field 'tvAddSignNote' and method 'onClick'");
    target.tvAddSignNote = Utils.castView(view, R.id.tv_add_sign_note, "field 'tvAddSignNote'", TextView.class);
    viewTvAddSignNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSignList = Utils.findRequiredViewAsType(source, R.id.rv_sign_list, "field 'rvSignList'", RecyclerView.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_love_note, "field 'tvAddLoveNote' and method 'onClick'");
    target.tvAddLoveNote = Utils.castView(view, R.id.tv_add_love_note, "field 'tvAddLoveNote'", TextView.class);
    viewTvAddLoveNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLoveTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_title, "field 'tvLoveTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_person_sign, "field 'tvPersonSign' and method 'onClick'");
    target.tvPersonSign = Utils.castView(view, R.id.tv_person_sign, "field 'tvPersonSign'", TextView.class);
    viewTvPersonSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvID'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llVoice is a LinearLayout, not a TextView, so its cast names LinearLayout; changing the
    // layout element type means changing this class argument.
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onClick'");
    target.llVoice = Utils.castView(view, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    viewLlVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dy_look_all, "field 'tvLookDyAll' and method 'onClick'");
    target.tvLookDyAll = Utils.castView(view, R.id.tv_dy_look_all, "field 'tvLookDyAll'", TextView.class);
    viewTvDyLookAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSocial = Utils.findRequiredViewAsType(source, R.id.rv_social, "field 'rvSocial'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_social_note, "field 'tvAddSocial' and method 'onClick'");
    target.tvAddSocial = Utils.castView(view, R.id.tv_add_social_note, "field 'tvAddSocial'", TextView.class);
    viewTvAddSocialNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvLoveList = Utils.findRequiredViewAsType(source, R.id.rv_love_list, "field 'rvLoveList'", RecyclerView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.rvMomentList = Utils.findRequiredViewAsType(source, R.id.rv_moment_list, "field 'rvMomentList'", RecyclerView.class);
    target.llWechatView = Utils.findRequiredViewAsType(source, R.id.ll_wechat_view, "field 'llWechatView'", LinearLayout.class);
    target.tvWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tvWechatStatus'", TextView.class);
    target.tvCostSetting = Utils.findRequiredViewAsType(source, R.id.tv_cost_setting, "field 'tvCostSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvgifs, "field 'tvgifs' and method 'onClick'");
    target.tvgifs = Utils.castView(view, R.id.tvgifs, "field 'tvgifs'", TextView.class);
    viewTvgifs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back, video, chat and accost controls are only listened to, never stored on the activity, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onClick'");
    viewTvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClick'");
    viewTvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_accost, "method 'onClick'");
    viewLlToAccost = view;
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
    SweetUserDetailActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binder no longer holds the activity even if a later
    // step fails.
    this.target = null;

    // Nulling the activity's view fields lets the old view tree be collected while the activity
    // object lives on.
    target.mFlexibleLayout = null;
    target.mBanner = null;
    target.mScrollView = null;
    target.tvToEdit = null;
    target.llBottom = null;
    target.tvDyTitle = null;
    target.tvAddDyNote = null;
    target.tvAddSignNote = null;
    target.rvSignList = null;
    target.tvSignTitle = null;
    target.tvAddLoveNote = null;
    target.tvLoveTitle = null;
    target.tvPersonSign = null;
    target.tvID = null;
    target.tvUserName = null;
    target.tvCity = null;
    target.tvAttention = null;
    target.llVoice = null;
    target.lvv = null;
    target.tvVoiceTime = null;
    target.tvLookDyAll = null;
    target.rvSocial = null;
    target.tvAddSocial = null;
    target.rvLoveList = null;
    target.ivGift = null;
    target.rvMomentList = null;
    target.llWechatView = null;
    target.tvWechatStatus = null;
    target.tvCostSetting = null;
    target.tvgifs = null;

    // Each anonymous listener captures the activity, so removing it from the view breaks the
    // view-to-activity reference; the order of these pairs does not matter.
    viewTvToEdit.setOnClickListener(null);
    viewTvToEdit = null;
    viewTvAddDyNote.setOnClickListener(null);
    viewTvAddDyNote = null;
    viewTvAddSignNote.setOnClickListener(null);
    viewTvAddSignNote = null;
    viewTvAddLoveNote.setOnClickListener(null);
    viewTvAddLoveNote = null;
    viewTvPersonSign.setOnClickListener(null);
    viewTvPersonSign = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewLlVoice.setOnClickListener(null);
    viewLlVoice = null;
    viewTvDyLookAll.setOnClickListener(null);
    viewTvDyLookAll = null;
    viewTvAddSocialNote.setOnClickListener(null);
    viewTvAddSocialNote = null;
    viewTvgifs.setOnClickListener(null);
    viewTvgifs = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;
    viewLlToAccost.setOnClickListener(null);
    viewLlToAccost = null;
  }
}
