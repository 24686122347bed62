/*
 * Holds typed references to the views of the activity_sweet_user_detail layout, whose root is a
 * FlexibleLayout. inflate creates the view tree, optionally adds it to a parent, and then calls
 * bind. bind casts the root first and then looks up each required child by id in a fixed order. If
 * any of those lookups returns null, bind throws an exception naming the missing id instead of
 * returning a binding.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gavin.view.flexible.FlexibleLayout;
import com.pelsalio.moyuapp.R;

public final class ActivitySweetUserDetailBinding implements ViewBinding {
  @NonNull
  private final FlexibleLayout rootView;

  /**
   * Set from the same cast as rootView, so this field and getRoot() return the same object.
   */
  @NonNull
  public final FlexibleLayout flexblelayout;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Bound as a TextView, so the view with id ll_to_accost must be a TextView or a subclass of it,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView llToAccost;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvToEdit;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvgifs;

  private ActivitySweetUserDetailBinding(@NonNull FlexibleLayout rootView,
      @NonNull FlexibleLayout flexblelayout, @NonNull ImageView ivGift,
      @NonNull LinearLayout llBottom, @NonNull TextView llToAccost, @NonNull TextView tvChat,
      @NonNull TextView tvToEdit, @NonNull TextView tvVideo, @NonNull TextView tvgifs) {
    this.rootView = rootView;
    this.flexblelayout = flexblelayout;
    this.ivGift = ivGift;
    this.llBottom = llBottom;
    this.llToAccost = llToAccost;
    this.tvChat = tvChat;
    this.tvToEdit = tvToEdit;
    this.tvVideo = tvVideo;
    this.tvgifs = tvgifs;
  }

  @Override
  @NonNull
  public FlexibleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySweetUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySweetUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. The parent, if given, is used only to supply
    // layout params.
    View root = inflater.inflate(R.layout.activity_sweet_user_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySweetUserDetailBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a wrong root type fails with a ClassCastException
    // before any missing-id check runs.
    FlexibleLayout flexblelayout = (FlexibleLayout) rootView;

    int id;
    // A break leaves id set to the lookup that failed. A full pass returns from inside the block,
    // so the code after it runs only for a missing view.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_to_accost;
      TextView llToAccost = rootView.findViewById(id);
      if (llToAccost == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_to_edit;
      TextView tvToEdit = rootView.findViewById(id);
      if (tvToEdit == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvgifs;
      TextView tvgifs = rootView.findViewById(id);
      if (tvgifs == null) {
        break missingId;
      }

      return new ActivitySweetUserDetailBinding((FlexibleLayout) rootView, flexblelayout, ivGift,
          llBottom, llToAccost, tvChat, tvToEdit, tvVideo, tvgifs);
    }
    // Converts the numeric id into its resource name, which is then added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
