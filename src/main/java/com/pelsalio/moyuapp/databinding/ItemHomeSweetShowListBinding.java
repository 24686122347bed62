/*
 * Exposes the views of the item_home_sweet_show_list layout as final fields: two image views, a
 * tag RecyclerView and six text views on a ConstraintLayout root. inflate builds the tree without
 * attaching it, attaches it only on request, and passes the root to bind. bind resolves the nine
 * children in declaration order and constructs the binding only when all are present; otherwise it
 * throws with the missing view's resource name.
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

import com.pelsalio.moyuapp.R;

public final class ItemHomeSweetShowListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRealMan;

  @NonNull
  public final RecyclerView rvLoveTags;

  @NonNull
  public final TextView tvAccost;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTags;

  /**
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private ItemHomeSweetShowListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivRealMan, @NonNull RecyclerView rvLoveTags,
      @NonNull TextView tvAccost, @NonNull TextView tvChat, @NonNull TextView tvName,
      @NonNull TextView tvOnline, @NonNull TextView tvSign, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivRealMan = ivRealMan;
    this.rvLoveTags = rvLoveTags;
    this.tvAccost = tvAccost;
    this.tvChat = tvChat;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvSign = tvSign;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSweetShowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSweetShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_home_sweet_show_list, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSweetShowListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so the throw below reports the first absent view. For
    // example, a layout lacking iv_real_man breaks out on the second lookup with id equal to
    // R.id.iv_real_man, and tv_accost onward are never searched.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_real_man;
      ImageView ivRealMan = rootView.findViewById(id);
      if (ivRealMan == null) {
        break missingId;
      }

      id = R.id.rv_love_tags;
      RecyclerView rvLoveTags = rootView.findViewById(id);
      if (rvLoveTags == null) {
        break missingId;
      }

      id = R.id.tv_accost;
      TextView tvAccost = rootView.findViewById(id);
      if (tvAccost == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = rootView.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, even though all nine
      // children were found.
      return new ItemHomeSweetShowListBinding((ConstraintLayout) rootView, ivHead, ivRealMan,
          rvLoveTags, tvAccost, tvChat, tvName, tvOnline, tvSign, tvTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
