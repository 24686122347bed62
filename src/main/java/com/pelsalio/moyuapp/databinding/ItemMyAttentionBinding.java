/*
 * Gives typed access to the RelativeLayout root and the four required child views of the
 * item_my_attention layout, so callers need no findViewById lookups of their own. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by ID, throws
 * if any is absent, and only then builds the instance through the private constructor. All fields
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

/**
 * A view binding, which can be used to directly access views in a layout.
 */
public final class ItemMyAttentionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirImageView civHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSex;

  private ItemMyAttentionBinding(@NonNull RelativeLayout rootView, @NonNull CirImageView civHead,
      @NonNull TextView tvName, @NonNull TextView tvOnline, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so inflate returns the layout root itself rather
    // than the parent, and bind can search from that root; a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_my_attention, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAttentionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is set before every lookup, so after a break it names the first view that was not found;
    // the order is fixed, so if both tv_name and tv_sex are absent the error reports tv_name.
    missingId: {
      id = R.id.civ_head;
      CirImageView civHead = (CirImageView) rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = (TextView) rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = (TextView) rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      return new ItemMyAttentionBinding((RelativeLayout) rootView, civHead, tvName, tvOnline,
          tvSex);
    }
    // The numeric ID is turned into its resource name for a readable message; no partial binding
    // is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
