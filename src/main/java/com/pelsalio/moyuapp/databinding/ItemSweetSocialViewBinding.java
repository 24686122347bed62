/*
 * Wraps the social item layout, rooted in a LinearLayout, in an object with typed references to
 * its tv_type and tv_value TextViews. The inflate overloads build the tree from
 * R.layout.item_sweet_social_view and pass it to bind. bind uses the root as llMain, searches for
 * the two TextViews in order, and either returns a complete instance or throws for the first one
 * not found.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ItemSweetSocialViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  private ItemSweetSocialViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TextView tvType, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSweetSocialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSweetSocialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view is done separately and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sweet_social_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSweetSocialViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // Casting the root comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before tv_type is searched. If tv_type is present but tv_value is not,
      // id is left at R.id.tv_value and the message names tv_value.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemSweetSocialViewBinding((LinearLayout) rootView, llMain, tvType, tvValue);
    }
    // This is reached only through break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
