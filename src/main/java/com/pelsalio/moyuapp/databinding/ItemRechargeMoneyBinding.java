/*
 * Exposes the item_recharge_money layout through final typed fields: a RelativeLayout root, a
 * LinearLayout, a RoundTextView and two TextViews. Inflating always ends in bind, which resolves
 * the four children in a fixed order before the private constructor stores them. The constructor
 * is only reachable through bind, so no instance can hold a null child.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.RoundTextView;

/**
 * A view binding, which can be used to directly access views in a layout.
 */
public final class ItemRechargeMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Obtained by a cast to LinearLayout, so a view with ID ll_money of another type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RoundTextView tvExtra;

  @NonNull
  public final TextView tvOneJinbi;

  @NonNull
  public final TextView tvOneMoney;

  private ItemRechargeMoneyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llMoney,
      @NonNull RoundTextView tvExtra, @NonNull TextView tvOneJinbi, @NonNull TextView tvOneMoney) {
    this.rootView = rootView;
    this.llMoney = llMoney;
    this.tvExtra = tvExtra;
    this.tvOneJinbi = tvOneJinbi;
    this.tvOneMoney = tvOneMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached so that bind receives it directly; passing the parent
    // still lets it supply layout params.
    View root = inflater.inflate(R.layout.item_recharge_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookup order is ll_money, tv_extra, tv_one_jinbi, tv_one_money; findViewById searches the
    // root and its descendants, and the first null breaks out with id still holding that ID.
    missingId: {
      id = R.id.ll_money;
      LinearLayout llMoney = (LinearLayout) rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      RoundTextView tvExtra = (RoundTextView) rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_one_jinbi;
      TextView tvOneJinbi = (TextView) rootView.findViewById(id);
      if (tvOneJinbi == null) {
        break missingId;
      }

      id = R.id.tv_one_money;
      TextView tvOneMoney = (TextView) rootView.findViewById(id);
      if (tvOneMoney == null) {
        break missingId;
      }

      // Each argument has passed its null check here, matching the @NonNull fields the constructor
      // fills.
      return new ItemRechargeMoneyBinding((RelativeLayout) rootView, llMoney, tvExtra, tvOneJinbi,
          tvOneMoney);
    }
    // The missing view is reported by resource name instead of by raw integer, and construction is
    // abandoned with a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
