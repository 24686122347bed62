/*
 * Maps the item_red_pack_daily layout onto final fields: a ConstraintLayout root, a CirImageView,
 * a ProgressBar and four TextViews. Both inflate overloads inflate the layout without attaching,
 * optionally add it to a parent, and delegate to bind. bind finds each of the six children by ID,
 * stops at the first absent one and reports it by name; otherwise it passes them all to the
 * private constructor.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

/**
 * A view binding, which can be used to directly access views in a layout.
 */
public final class ItemRedPackDailyBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type directly and bind casts the view it
   * receives to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirImageView ivImg;

  /**
   * Held only as a reference; this class never sets its progress or maximum values.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProgressNote;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after all six
   * children were found.
   */
  private ItemRedPackDailyBinding(@NonNull ConstraintLayout rootView, @NonNull CirImageView ivImg,
      @NonNull ProgressBar progress, @NonNull TextView tvProgressNote, @NonNull TextView tvReward,
      @NonNull TextView tvStatus, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.progress = progress;
    this.tvProgressNote = tvProgressNote;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root is the layout root and not the parent;
    // addView below performs the attach when asked.
    View root = inflater.inflate(R.layout.item_red_pack_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackDailyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The six lookups run in a fixed order, from iv_img to tv_text, and id is reassigned before
    // each one. If progress and tv_status are both missing, the error names progress.
    missingId: {
      id = R.id.iv_img;
      CirImageView ivImg = (CirImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_progress_note;
      TextView tvProgressNote = (TextView) rootView.findViewById(id);
      if (tvProgressNote == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = (TextView) rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after every lookup, so a root of another type yields
      // ClassCastException only when all children exist.
      return new ItemRedPackDailyBinding((ConstraintLayout) rootView, ivImg, progress,
          tvProgressNote, tvReward, tvStatus, tvText);
    }
    // Only a break reaches this point, so id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
