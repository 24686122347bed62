/*
 * Wraps the item_sweet_friend layout, exposing a ConstraintLayout root twice (as rootView and as
 * clMain), three ImageViews and three TextViews as final fields. Each inflate overload leads to
 * bind. bind takes clMain from the root, then looks up the six children in a fixed order. It
 * throws naming the first absent one, so an instance is built only when every view is present.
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
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

/**
 * A view binding, which can be used to directly access views in a layout.
 */
public final class ItemSweetFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout root itself, not a separate child, so it cannot be absent and equals what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  private ItemSweetFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivHead, @NonNull ImageView ivHi,
      @NonNull ImageView ivVideo, @NonNull TextView tvName, @NonNull TextView tvSex,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivHead = ivHead;
    this.ivHi = ivHi;
    this.ivVideo = ivVideo;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSweetFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSweetFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root instead of the parent, keeping
    // bind's search rooted correctly.
    View root = inflater.inflate(R.layout.item_sweet_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSweetFriendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups go iv_head, iv_hi, iv_video, tv_name, tv_sex, tv_sign, and id holds the ID under
    // test at each step; if iv_video and tv_sign are both missing, the error names iv_video.
    missingId: {
      // A cast, not a lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here, ahead of all ID checks.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = (ImageView) rootView.findViewById(id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = (TextView) rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; rootView and clMain receive the same
      // root object.
      return new ItemSweetFriendBinding((ConstraintLayout) rootView, clMain, ivHead, ivHi, ivVideo,
          tvName, tvSex, tvSign);
    }
    // Gives the missing view's resource name in the exception rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
