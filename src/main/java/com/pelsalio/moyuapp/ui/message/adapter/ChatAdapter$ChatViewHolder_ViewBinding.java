/*
 * Fills the view fields of a ChatAdapter.ChatViewHolder from its row layout and clears them again.
 * The constructor looks up fourteen views by id in the source view and casts each one to its
 * field's type. Utils.findRequiredViewAsType throws IllegalStateException if an id is absent or
 * its view has another type, so the row layout must contain all fourteen ids. unbind may run only
 * once: it drops the holder reference before anything else, so a second call throws, and then it
 * nulls every field.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

/**
 * Butter Knife binding. Each required view lookup throws if the id is missing from the layout.
 */
public class ChatAdapter$ChatViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null when unbind runs, and that null is how a repeated
   * unbind is detected.
   */
  private ChatAdapter.ChatViewHolder target;

  @UiThread
  public ChatAdapter$ChatViewHolder_ViewBinding(ChatAdapter.ChatViewHolder target, View source) {
    this.target = target;

    target.rl_custom = Utils.findRequiredViewAsType(source, R.id.rl_custom, "field 'rl_custom'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.stvrdian = Utils.findRequiredViewAsType(source, R.id.stvrdian, "field 'stvrdian'", SuperTextView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.iv_head_lelf = Utils.findRequiredViewAsType(source, R.id.iv_head_lelf, "field 'iv_head_lelf'", ImageView.class);
    target.iv_head_right = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'iv_head_right'", ImageView.class);
    target.tv_custom_text = Utils.findRequiredViewAsType(source, R.id.tv_custom_text, "field 'tv_custom_text'", TextView.class);
    target.systemMessage = Utils.findRequiredViewAsType(source, R.id.systemMessage, "field 'systemMessage'", TextView.class);
    target.sending = Utils.findRequiredViewAsType(source, R.id.sending, "field 'sending'", ProgressBar.class);
    // The field name and the layout id differ here: the field error is bound to R.id.sendError, so
    // a rename on either side must keep this pairing.
    target.error = Utils.findRequiredViewAsType(source, R.id.sendError, "field 'error'", ImageView.class);
    target.leftPanel = Utils.findRequiredViewAsType(source, R.id.leftPanel, "field 'leftPanel'", RelativeLayout.class);
    target.rightPanel = Utils.findRequiredViewAsType(source, R.id.rightPanel, "field 'rightPanel'", RelativeLayout.class);
    target.leftMessage = Utils.findRequiredViewAsType(source, R.id.leftMessage, "field 'leftMessage'", RelativeLayout.class);
    target.rightMessage = Utils.findRequiredViewAsType(source, R.id.rightMessage, "field 'rightMessage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the reference is reset, so its fields can still be
    // cleared after this.target is null.
    ChatAdapter.ChatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_custom = null;
    target.rl_content = null;
    target.stvrdian = null;
    target.tv_read = null;
    target.iv_head_lelf = null;
    target.iv_head_right = null;
    target.tv_custom_text = null;
    target.systemMessage = null;
    target.sending = null;
    target.error = null;
    target.leftPanel = null;
    target.rightPanel = null;
    target.leftMessage = null;
    target.rightMessage = null;
  }
}
