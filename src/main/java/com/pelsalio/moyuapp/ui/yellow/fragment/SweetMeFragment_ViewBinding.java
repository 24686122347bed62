/*
 * Butter Knife view binding for SweetMeFragment. The constructor finds each required view in the
 * inflated layout by id, writes it into the fragment's fields and attaches a debounced click
 * listener that forwards to the fragment's single onClick(View). Eight views are bound only for
 * clicks and never stored on the fragment, so their only reference is kept here. unbind() reverses
 * the work: it clears the fragment's fields, detaches every listener and can run only once per
 * binding.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public class SweetMeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how a second unbind() call is
   * detected.
   */
  private SweetMeFragment target;

  /**
   * Each view* field exists only so unbind() can detach the listener later; the fragment has no
   * field for tv_edit, tv_to_pay, tv_my_account, llqsn, ll_praise, ll_face, ll_setting or ll_help.
   */
  private View viewIvHead;

  private View viewTvEdit;

  private View viewTvAttentionNum;

  private View viewTvFansNum;

  private View viewTvVisitorNum;

  private View viewTvName;

  private View viewTvMyAccount;

  private View viewTvToPay;

  private View viewLlqsn;

  private View viewTvIdentity;

  private View viewTvInvitation;

  private View viewLlPraise;

  private View viewLlFace;

  private View viewLlSetting;

  private View viewLlHelp;

  /**
   * Must run on the UI thread after the layout is inflated, because it reads views from source and
   * installs listeners on them.
   */
  @UiThread
  public SweetMeFragment_ViewBinding(final SweetMeFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws, and the quoted description names the field and
    // method in the error so the broken binding is easy to find.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    // castView checks the found view against RoundedImageView and throws with the same kind of
    // message if the layout declares a different type.
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to the same target.onClick, so the fragment must tell them
        // apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_id is bound as a field only, with no listener, so it has no view* field and nothing to
    // detach in unbind().
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention_num, "field 'mTvAttentionNum' and method 'onClick'");
    target.mTvAttentionNum = Utils.castView(view, R.id.tv_attention_num, "field 'mTvAttentionNum'", TextView.class);
    viewTvAttentionNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'mTvFansNum' and method 'onClick'");
    target.mTvFansNum = Utils.castView(view, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    viewTvFansNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor_num, "field 'mTvVisitorNum' and method 'onClick'");
    target.mTvVisitorNum = Utils.castView(view, R.id.tv_visitor_num, "field 'mTvVisitorNum'", TextView.class);
    viewTvVisitorNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rv_prise_photo and tv_my_coin are likewise field-only bindings, and lookup and cast happen
    // in one call.
    target.rvPrise = Utils.findRequiredViewAsType(source, R.id.rv_prise_photo, "field 'rvPrise'", RecyclerView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_my_coin, "field 'tvCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity' and method 'onClick'");
    target.tvIdentity = Utils.castView(view, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    viewTvIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onClick'");
    target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    viewTvInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only for their click: the fragment gets no field, and the
    // view* field is the only way unbind() can reach them.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onClick'");
    viewTvToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_account, "method 'onClick'");
    viewTvMyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llqsn, "method 'onClick'");
    viewLlqsn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onClick'");
    viewLlPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face, "method 'onClick'");
    viewLlFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    viewLlHelp = view;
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
    SweetMeFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing, so double-unbinding shows up as
    // a crash.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields keeps it from holding the old view hierarchy once its view is
    // gone.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mTvAttentionNum = null;
    target.mTvFansNum = null;
    target.mTvVisitorNum = null;
    target.rvPrise = null;
    target.tvCoin = null;
    target.tvIdentity = null;
    target.tvInvitation = null;

    // Each anonymous listener captures target, so detaching it breaks the view-to-fragment link;
    // all fifteen stored views are cleared the same way.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvAttentionNum.setOnClickListener(null);
    viewTvAttentionNum = null;
    viewTvFansNum.setOnClickListener(null);
    viewTvFansNum = null;
    viewTvVisitorNum.setOnClickListener(null);
    viewTvVisitorNum = null;
    viewTvIdentity.setOnClickListener(null);
    viewTvIdentity = null;
    viewTvInvitation.setOnClickListener(null);
    viewTvInvitation = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewTvToPay.setOnClickListener(null);
    viewTvToPay = null;
    viewTvMyAccount.setOnClickListener(null);
    viewTvMyAccount = null;
    viewLlqsn.setOnClickListener(null);
    viewLlqsn = null;
    viewLlPraise.setOnClickListener(null);
    viewLlPraise = null;
    viewLlFace.setOnClickListener(null);
    viewLlFace = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewLlHelp.setOnClickListener(null);
    viewLlHelp = null;
  }
}
