/*
 * Wraps the item_conversation layout, exposing the avatar, a gift icon, a tag RecyclerView, six
 * text views and a divider as final fields. inflate builds the view tree detached from any parent
 * and can add it afterwards. bind then resolves all ten children in a fixed order and either
 * returns a complete binding or throws, naming the first view it could not find.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustomGift;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsTop;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which passes in references it has already checked
   * for null.
   */
  private ItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCustomGift, @NonNull RoundedImageView ivHead,
      @NonNull RecyclerView rvTags, @NonNull TextView tvContent, @NonNull TextView tvIsTop,
      @NonNull TextView tvMessageCount, @NonNull TextView tvName, @NonNull TextView tvSex,
      @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCustomGift = ivCustomGift;
    this.ivHead = ivHead;
    this.rvTags = rvTags;
    this.tvContent = tvContent;
    this.tvIsTop = tvIsTop;
    this.tvMessageCount = tvMessageCount;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is not attached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; with true the inflater
    // would return the parent instead, and bind would receive the parent.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // A null parent together with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor and falls through to the throw, with id
    // carrying the ID of the lookup that failed. For example, if tv_content and tv_time are both
    // absent, the search stops at tv_content, the fourth lookup, and the message names it, never
    // tv_time.
    missingId: {
      id = R.id.iv_custom_gift;
      ImageView ivCustomGift = rootView.findViewById(id);
      if (ivCustomGift == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_is_top;
      TextView tvIsTop = rootView.findViewById(id);
      if (tvIsTop == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root cast fails if the layout root
      // is not a ConstraintLayout.
      return new ItemConversationBinding((ConstraintLayout) rootView, ivCustomGift, ivHead, rvTags,
          tvContent, tvIsTop, tvMessageCount, tvName, tvSex, tvTime, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
