/*
 * Binds the item_call_user_head layout to typed fields: a rounded avatar, a divider view and five
 * text views under a ConstraintLayout root. Both inflate overloads funnel into bind, which finds
 * each child by ID and builds the object only when all seven exist; otherwise it throws. Every
 * field is final, so one binding serves only the tree it was built from.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public final class ItemCallUserHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final View lineCity;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHeartValue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  private ItemCallUserHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivUserHead, @NonNull View lineCity, @NonNull TextView tvAge,
      @NonNull TextView tvCity, @NonNull TextView tvHeartValue, @NonNull TextView tvLevel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.lineCity = lineCity;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvHeartValue = tvHeartValue;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here; the root is added by hand below so that bind
    // receives the layout's own root rather than the parent. A non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_call_user_head, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallUserHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so at a break it holds the first missing view's ID. For
    // example, if line_city is absent, iv_user_head is found, the break fires with id equal to
    // R.id.line_city, and the message names line_city.
    missingId: {
      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.line_city;
      View lineCity = rootView.findViewById(id);
      if (lineCity == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_heart_value;
      TextView tvHeartValue = rootView.findViewById(id);
      if (tvHeartValue == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new ItemCallUserHeadBinding((ConstraintLayout) rootView, ivUserHead, lineCity, tvAge,
          tvCity, tvHeartValue, tvLevel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
