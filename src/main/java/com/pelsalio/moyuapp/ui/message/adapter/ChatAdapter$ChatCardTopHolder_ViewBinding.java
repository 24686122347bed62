/*
 * Copies the card views out of an inflated item_custom_card_view into a
 * ChatAdapter.ChatCardTopHolder, and later releases them. ButterKnife.bind in ChatCardTopHolder's
 * constructor creates this binding, so the holder's fields are set before any bind code reads
 * them. unbind clears every field and may run only once.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class ChatAdapter$ChatCardTopHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ChatCardTopHolder target;

  @UiThread
  public ChatAdapter$ChatCardTopHolder_ViewBinding(ChatAdapter.ChatCardTopHolder target, View source) {
    this.target = target;

    // Each lookup finds the id inside source and casts it to the given class.
    // findRequiredViewAsType throws if the view is missing or of another type, and the quoted
    // field text names the field in that error.
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvCardName'", TextView.class);
    target.mTvCardAttention = Utils.findRequiredViewAsType(source, R.id.tv_card_attention, "field 'mTvCardAttention'", TextView.class);
    target.llCardAttention = Utils.findRequiredViewAsType(source, R.id.ll_card_attention, "field 'llCardAttention'", LinearLayout.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_card_wx, "field 'llWx'", LinearLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.llLoveTags = Utils.findRequiredViewAsType(source, R.id.ll_love_tags, "field 'llLoveTags'", LinearLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvLoveTags = Utils.findRequiredViewAsType(source, R.id.rv_love_tags, "field 'rvLoveTags'", RecyclerView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.clCard = Utils.findRequiredViewAsType(source, R.id.cl_card, "field 'clCard'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ChatCardTopHolder target = this.target;
    // A second unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding no longer holds the holder.
    this.target = null;

    // Nulling every field drops the holder's references to its views.
    target.mTvCardName = null;
    target.mTvCardAttention = null;
    target.llCardAttention = null;
    target.llWx = null;
    target.tvSign = null;
    target.tvTags = null;
    target.tvSex = null;
    target.llLoveTags = null;
    target.rvPhoto = null;
    target.rvLoveTags = null;
    target.tvZan = null;
    target.tvCity = null;
    target.clCard = null;
  }
}
