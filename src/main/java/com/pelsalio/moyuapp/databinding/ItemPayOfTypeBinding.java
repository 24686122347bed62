/*
 * Binds the item_pay_of_type layout, a RelativeLayout root with two ImageViews and a TextView, to
 * final typed fields. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and hand the root to bind. bind performs the three lookups and throws on the first
 * absent view.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

/**
 * A view binding, which can be used to directly access views in a layout.
 */
public final class ItemPayOfTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemPayOfTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoice,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChoice = ivChoice;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayOfTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that inflates with no parent and leaves the view detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayOfTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root; attaching is done
    // manually below when requested.
    View root = inflater.inflate(R.layout.item_pay_of_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayOfTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The labelled block replaces nested null checks: any failed lookup breaks out with id still
    // set to the ID that was searched for.
    missingId: {
      id = R.id.iv_choice;
      ImageView ivChoice = (ImageView) rootView.findViewById(id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All three views were found, so the cast of the root to RelativeLayout is the last thing
      // that can fail.
      return new ItemPayOfTypeBinding((RelativeLayout) rootView, ivChoice, ivIcon, tvName);
    }
    // Only reached through a break, when id is the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
