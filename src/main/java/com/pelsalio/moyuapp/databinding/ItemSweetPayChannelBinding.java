/*
 * Wraps the pay channel item layout, rooted in a LinearLayout, in an object with typed references
 * to its icon ImageView and title TextView. The inflate overloads build the tree from
 * R.layout.item_sweet_pay_channel and hand it to bind. bind looks up iv_icon and then tv_title,
 * and uses the root as llMain. It returns a full instance or throws for the first id that is
 * missing.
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

import com.pelsalio.moyuapp.R;

public final class ItemSweetPayChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvTitle;

  private ItemSweetPayChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llMain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llMain = llMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSweetPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSweetPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can supply layout params. The real attach is the
    // addView call, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_sweet_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSweetPayChannelBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id always holds the id being searched when break runs. If iv_icon is missing, the message
    // names iv_icon and tv_title is never searched. If iv_icon is found but tv_title is missing,
    // the message names tv_title.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // llMain is the root itself, cast here between the two lookups. A root that is not a
      // LinearLayout throws ClassCastException only after iv_icon has already been found.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSweetPayChannelBinding((LinearLayout) rootView, ivIcon, llMain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
