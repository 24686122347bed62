/*
 * Connects a UserDetailNewActivity's layout to its view fields and its click handling, using the
 * ButterKnife library's helpers. The constructor looks up each view by resource id under a root
 * view, casts it to the field's declared type and stores it in the activity. For each clickable
 * view it also installs a debouncing listener that forwards the click to the activity's single
 * onClick method. This object keeps its own reference to every clickable view so that unbind can
 * later detach the listeners. The constructor must run on the UI thread after the layout exists,
 * and unbind may be called only once; that call clears both the activity's fields and the
 * listeners.
 */
package com.pelsalio.moyuapp.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gavin.view.flexible.FlexibleLayout;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;

/**
 * Implements Unbinder so the owner can hold this object and call unbind when its views go away;
 * one instance binds exactly one activity.
 */
public class UserDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled at the start of unbind, so a null value
   * marks that the bindings are already cleared.
   */
  private UserDetailNewActivity target;

  /**
   * Each view field below holds a clickable view so that unbind can remove its listener. These
   * fields are named after the layout id rather than the activity field, and the last three are
   * held only here because the activity has no field for them.
   */
  private View viewTvGiftMore;

  private View viewTvAttention;

  private View viewTvGift;

  private View viewTvMomentMore;

  private View viewFlEdit;

  private View viewLlMl;

  private View viewLlHq;

  /**
   * Holds the tv_phone view, which the activity sees under the field name tvSoundCall.
   */
  private View viewTvPhone;

  private View viewFlVideo;

  private View viewLlAddDt;

  private View viewLlAddQuestion;

  private View viewLlAddSign;

  private View viewLlAddTags;

  private View viewLlVoice;

  private View viewTvChatAccost;

  private View viewTvChatWx;

  private View viewLlAddSocial;

  private View viewLlAddLoveTags;

  private View viewIvBack;

  private View viewIvMore;

  private View viewFlMsg;

  /**
   * Uses the window's decor view as the search root, so every id is looked up in the whole window;
   * the activity's content view must already be set or the required lookups fail.
   */
  @UiThread
  public UserDetailNewActivity_ViewBinding(UserDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so lookups are limited to that subtree. Each required lookup throws
   * IllegalStateException naming the field from the quoted description when the id is absent or
   * the view has another type. A layout change that drops or retypes one of these ids therefore
   * fails here, instead of leaving a null field to fail later.
   */
  @UiThread
  public UserDetailNewActivity_ViewBinding(UserDetailNewActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, passed from lookup to cast to listener
    // setup.
    View view;
    // Views without a click handler are found and cast in a single step.
    target.mFlexibleLayout = Utils.findRequiredViewAsType(source, R.id.flexblelayout, "field 'mFlexibleLayout'", FlexibleLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    // Clickable views are found untyped first, so the same reference can be both cast into the
    // activity field and kept in this object for unbind.
    view = Utils.findRequiredView(source, R.id.tv_gift_more, "field 'tvGiftMore' and method 'onClick'");
    target.tvGiftMore = Utils.castView(view, R.id.tv_gift_more, "field 'tvGiftMore'", TextView.class);
    viewTvGiftMore = view;
    // DebouncingOnClickListener ignores a further click that arrives before the library re-enables
    // clicks on the main thread, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler calls the same onClick, so the activity must tell views apart by v's id.
        // The anonymous class captures the constructor's target parameter rather than the field,
        // so it keeps pointing at the activity even after unbind nulls the field.
        target.onClick(v);
      }
    });
    // From here the pattern repeats: plain views in one call, clickable views as find, cast,
    // remember, listen.
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onClick'");
    target.mTvAttention = Utils.castView(view, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mIvOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'mIvOnline'", ImageView.class);
    target.mTvXing = Utils.findRequiredViewAsType(source, R.id.tv_xing, "field 'mTvXing'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvID'", TextView.class);
    target.mTvMeiliValue = Utils.findRequiredViewAsType(source, R.id.tv_meili_value, "field 'mTvMeiliValue'", TextView.class);
    target.mTvMeiliLevel = Utils.findRequiredViewAsType(source, R.id.tv_meili_level, "field 'mTvMeiliLevel'", TextView.class);
    target.tvHqValue = Utils.findRequiredViewAsType(source, R.id.tv_hq_value, "field 'tvHqValue'", TextView.class);
    target.tvHqLevel = Utils.findRequiredViewAsType(source, R.id.tv_hq_level, "field 'tvHqLevel'", TextView.class);
    target.mRvMoment = Utils.findRequiredViewAsType(source, R.id.rv_moment, "field 'mRvMoment'", RecyclerView.class);
    target.mTvIsReal = Utils.findRequiredViewAsType(source, R.id.tv_is_real, "field 'mTvIsReal'", TextView.class);
    target.mTvIsHead = Utils.findRequiredViewAsType(source, R.id.tv_is_head, "field 'mTvIsHead'", TextView.class);
    target.mTvIsPhone = Utils.findRequiredViewAsType(source, R.id.tv_is_phone, "field 'mTvIsPhone'", TextView.class);
    target.mTvIsWx = Utils.findRequiredViewAsType(source, R.id.tv_is_wx, "field 'mTvIsWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gift, "field 'mTvGift' and method 'onClick'");
    target.mTvGift = Utils.castView(view, R.id.tv_gift, "field 'mTvGift'", TextView.class);
    viewTvGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvTitleGift = Utils.findRequiredViewAsType(source, R.id.tv_title_gift, "field 'tvTitleGift'", TextView.class);
    target.tvTitleMoment = Utils.findRequiredViewAsType(source, R.id.tv_title_moment, "field 'tvTitleMoment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_moment_more, "field 'tvMomentMore' and method 'onClick'");
    target.tvMomentMore = Utils.castView(view, R.id.tv_moment_more, "field 'tvMomentMore'", TextView.class);
    viewTvMomentMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMoment = Utils.findRequiredViewAsType(source, R.id.ll_moment, "field 'llMoment'", LinearLayout.class);
    target.tvTitleTags = Utils.findRequiredViewAsType(source, R.id.tv_title_tags, "field 'tvTitleTags'", TextView.class);
    target.tvTitleQuestion = Utils.findRequiredViewAsType(source, R.id.tv_title_question, "field 'tvTitleQuestion'", TextView.class);
    target.tvTitleVerfy = Utils.findRequiredViewAsType(source, R.id.tv_title_verfy, "field 'tvTitleVerfy'", TextView.class);
    // fl_edit is cast to FrameLayout, so changing that layout element to another container class
    // makes construction throw.
    view = Utils.findRequiredView(source, R.id.fl_edit, "field 'flEdit' and method 'onClick'");
    target.flEdit = Utils.castView(view, R.id.fl_edit, "field 'flEdit'", FrameLayout.class);
    viewFlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ml, "field 'llMl' and method 'onClick'");
    target.llMl = Utils.castView(view, R.id.ll_ml, "field 'llMl'", LinearLayout.class);
    viewLlMl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_level_title, "field 'tvLevelTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hq, "field 'llHq' and method 'onClick'");
    target.llHq = Utils.castView(view, R.id.ll_hq, "field 'llHq'", LinearLayout.class);
    viewLlHq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // The tv_phone id is stored in the field tvSoundCall, so the description string and any error
    // message name that field rather than the id.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvSoundCall' and method 'onClick'");
    target.tvSoundCall = Utils.castView(view, R.id.tv_phone, "field 'tvSoundCall'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_video, "field 'flVideo' and method 'onClick'");
    target.flVideo = Utils.castView(view, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    viewFlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ll_add_dt view becomes llAddMoment in the activity, while its tracking field keeps the
    // id-based name viewLlAddDt.
    view = Utils.findRequiredView(source, R.id.ll_add_dt, "field 'llAddMoment' and method 'onClick'");
    target.llAddMoment = Utils.castView(view, R.id.ll_add_dt, "field 'llAddMoment'", LinearLayout.class);
    viewLlAddDt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_question, "field 'llAddQuestion' and method 'onClick'");
    target.llAddQuestion = Utils.castView(view, R.id.ll_add_question, "field 'llAddQuestion'", LinearLayout.class);
    viewLlAddQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_sign, "field 'llAddSign' and method 'onClick'");
    target.llAddSign = Utils.castView(view, R.id.ll_add_sign, "field 'llAddSign'", LinearLayout.class);
    viewLlAddSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_tags, "field 'llAddTags' and method 'onClick'");
    target.llAddTags = Utils.castView(view, R.id.ll_add_tags, "field 'llAddTags'", LinearLayout.class);
    viewLlAddTags = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onClick'");
    target.llVoice = Utils.castView(view, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    viewLlVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lvv must be the app's own LineWaveVoiceView; a layout that declares another class at this id
    // fails the type check.
    target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.tvCostNote = Utils.findRequiredViewAsType(source, R.id.tv_cost_note, "field 'tvCostNote'", TextView.class);
    target.ivNoteEdit = Utils.findRequiredViewAsType(source, R.id.iv_note_edit, "field 'ivNoteEdit'", ImageView.class);
    target.llAccost = Utils.findRequiredViewAsType(source, R.id.ll_accost, "field 'llAccost'", LinearLayout.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_accost, "field 'tvChatAccost' and method 'onClick'");
    target.tvChatAccost = Utils.castView(view, R.id.tv_chat_accost, "field 'tvChatAccost'", TextView.class);
    viewTvChatAccost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_wx, "field 'tvChatWx' and method 'onClick'");
    target.tvChatWx = Utils.castView(view, R.id.tv_chat_wx, "field 'tvChatWx'", TextView.class);
    viewTvChatWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCouponNote = Utils.findRequiredViewAsType(source, R.id.tv_coupon_note, "field 'tvCouponNote'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    target.ivRealPhoto = Utils.findRequiredViewAsType(source, R.id.iv_real_photo, "field 'ivRealPhoto'", ImageView.class);
    target.tvTitleSocial = Utils.findRequiredViewAsType(source, R.id.tv_title_social, "field 'tvTitleSocial'", TextView.class);
    target.rvSocial = Utils.findRequiredViewAsType(source, R.id.rv_social, "field 'rvSocial'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_social, "field 'llAddSocial' and method 'onClick'");
    target.llAddSocial = Utils.castView(view, R.id.ll_add_social, "field 'llAddSocial'", LinearLayout.class);
    viewLlAddSocial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleLove = Utils.findRequiredViewAsType(source, R.id.tv_title_love, "field 'tvTitleLove'", TextView.class);
    target.rvLoveTags = Utils.findRequiredViewAsType(source, R.id.rv_love_tags, "field 'rvLoveTags'", RecyclerView.class);
    // ll_add_love_tags goes to llLoveTags while the tracking field is viewLlAddLoveTags. Renaming
    // either side means updating the lookup here, the description string and the matching lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_add_love_tags, "field 'llLoveTags' and method 'onClick'");
    target.llLoveTags = Utils.castView(view, R.id.ll_add_love_tags, "field 'llLoveTags'", LinearLayout.class);
    viewLlAddLoveTags = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserHq = Utils.findRequiredViewAsType(source, R.id.tv_user_hq, "field 'tvUserHq'", TextView.class);
    target.tvUserTL = Utils.findRequiredViewAsType(source, R.id.tv_user_tl, "field 'tvUserTL'", TextView.class);
    // iv_back, iv_more and fl_msg are bound for clicks only. Their description names just the
    // method, and each view is kept solely in this object's field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last click-only binding; any view added after this must also get its listener cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.fl_msg, "method 'onClick'");
    viewFlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The CallSuper annotation means a subclass overriding unbind must still call this method, so
   * the activity fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local lets the field be cleared at once while the rest of the method still
    // reaches the activity.
    UserDetailNewActivity target = this.target;
    // A second call finds the field already null and stops here, before touching any view field.
    // Going further would hit the listener fields, which the first call left null, and throw
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout; activity code that reads these fields after unbind sees null.
    target.mFlexibleLayout = null;
    target.mScrollView = null;
    target.clBottom = null;
    target.rvGift = null;
    target.tvGiftMore = null;
    target.rvQuestion = null;
    target.rvTags = null;
    target.mBanner = null;
    target.mTvUsername = null;
    target.mTvAttention = null;
    target.mTvSex = null;
    target.mIvOnline = null;
    target.mTvXing = null;
    target.mTvCity = null;
    target.tvID = null;
    target.mTvMeiliValue = null;
    target.mTvMeiliLevel = null;
    target.tvHqValue = null;
    target.tvHqLevel = null;
    target.mRvMoment = null;
    target.mTvIsReal = null;
    target.mTvIsHead = null;
    target.mTvIsPhone = null;
    target.mTvIsWx = null;
    target.mTvGift = null;
    target.tvSign = null;
    target.tvTitleGift = null;
    target.tvTitleMoment = null;
    target.tvMomentMore = null;
    target.llMoment = null;
    target.tvTitleTags = null;
    target.tvTitleQuestion = null;
    target.tvTitleVerfy = null;
    target.flEdit = null;
    target.llMl = null;
    target.tvLevelTitle = null;
    target.llHq = null;
    target.tvMsg = null;
    target.tvSoundCall = null;
    target.flVideo = null;
    target.llAddMoment = null;
    target.llAddQuestion = null;
    target.llAddSign = null;
    target.llAddTags = null;
    target.llVoice = null;
    target.lvv = null;
    target.tvVoiceTime = null;
    target.tvCostNote = null;
    target.ivNoteEdit = null;
    target.llAccost = null;
    target.ivGift = null;
    target.tvChatAccost = null;
    target.tvChatWx = null;
    target.tvCouponNote = null;
    target.ivVip = null;
    target.ivRealName = null;
    target.ivRealPhoto = null;
    target.tvTitleSocial = null;
    target.rvSocial = null;
    target.llAddSocial = null;
    target.tvTitleLove = null;
    target.rvLoveTags = null;
    target.llLoveTags = null;
    target.tvUserHq = null;
    target.tvUserTL = null;

    // Listeners are removed because each one holds the activity. Without this, a view still
    // referenced elsewhere would keep the activity alive and could deliver clicks to it after
    // unbind.
    viewTvGiftMore.setOnClickListener(null);
    viewTvGiftMore = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewTvGift.setOnClickListener(null);
    viewTvGift = null;
    viewTvMomentMore.setOnClickListener(null);
    viewTvMomentMore = null;
    viewFlEdit.setOnClickListener(null);
    viewFlEdit = null;
    viewLlMl.setOnClickListener(null);
    viewLlMl = null;
    viewLlHq.setOnClickListener(null);
    viewLlHq = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewFlVideo.setOnClickListener(null);
    viewFlVideo = null;
    viewLlAddDt.setOnClickListener(null);
    viewLlAddDt = null;
    viewLlAddQuestion.setOnClickListener(null);
    viewLlAddQuestion = null;
    viewLlAddSign.setOnClickListener(null);
    viewLlAddSign = null;
    viewLlAddTags.setOnClickListener(null);
    viewLlAddTags = null;
    viewLlVoice.setOnClickListener(null);
    viewLlVoice = null;
    viewTvChatAccost.setOnClickListener(null);
    viewTvChatAccost = null;
    viewTvChatWx.setOnClickListener(null);
    viewTvChatWx = null;
    viewLlAddSocial.setOnClickListener(null);
    viewLlAddSocial = null;
    viewLlAddLoveTags.setOnClickListener(null);
    viewLlAddLoveTags = null;
    // The click-only views are cleared the same way; they have no activity field to null above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewFlMsg.setOnClickListener(null);
    viewFlMsg = null;
  }
}
