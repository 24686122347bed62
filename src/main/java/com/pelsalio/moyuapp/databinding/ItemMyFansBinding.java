/*
 * Wraps the item_my_fans layout, giving final references to its RelativeLayout root, a
 * CirImageView, a RoundTextView and two TextViews. Inflating goes through bind, which checks all
 * four children before the private constructor runs, so a binding exists only for a complete view
 * tree. Callers either inflate a fresh tree or call bind on a view they already inflated
 * themselves.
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
import com.pelsalio.moyuapp.view.RoundTextView;

/**
 * A view binding, which can be used to directly access views in a layout.
 */
public final class ItemMyFansBinding implements ViewBinding {
  /**
   * The root is cast to RelativeLayout only at construction, after every child lookup has passed;
   * a root of another type then fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirImageView civHead;

  @NonNull
  public final RoundTextView tvAttention;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  private ItemMyFansBinding(@NonNull RelativeLayout rootView, @NonNull CirImageView civHead,
      @NonNull RoundTextView tvAttention, @NonNull TextView tvName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.tvAttention = tvAttention;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root pointing at the layout root, which is what
    // bind must search from.
    View root = inflater.inflate(R.layout.item_my_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFansBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Children are checked in the order civ_head, tv_attention, tv_name, tv_sex, and the first one
    // missing ends the block with id still holding its ID.
    missingId: {
      id = R.id.civ_head;
      CirImageView civHead = (CirImageView) rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      RoundTextView tvAttention = (RoundTextView) rootView.findViewById(id);
      if (tvAttention == null) {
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

      // Reached only after all four lookups returned views, so every @NonNull field is set.
      return new ItemMyFansBinding((RelativeLayout) rootView, civHead, tvAttention, tvName, tvSex);
    }
    // Converts the failing ID to its resource name, for example naming tv_attention when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
