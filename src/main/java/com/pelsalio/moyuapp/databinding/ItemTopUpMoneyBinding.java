/*
 * Binds the item_top_up_money layout, a RelativeLayout root holding a LinearLayout and three text
 * views, to final fields. inflate creates the tree and hands its root to bind, which looks up
 * ll_money, tv_extra, tv_one_jinbi and tv_one_money in that order. If any lookup returns null,
 * bind stops there and throws a NullPointerException carrying that id's resource name. A returned
 * binding therefore always holds all four views.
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

public final class ItemTopUpMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RoundTextView tvExtra;

  @NonNull
  public final TextView tvOneJinbi;

  @NonNull
  public final TextView tvOneMoney;

  /**
   * Private, so the only path to an instance runs through bind's null checks.
   */
  private ItemTopUpMoneyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llMoney,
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
  public static ItemTopUpMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopUpMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Attaching is left to the branch below, and a
    // true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_top_up_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // The first id checked, so it is the one reported whenever it is missing, regardless of
      // later ids.
      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      // The found view is assigned to a RoundTextView variable, so a view with this id of a plain
      // TextView type fails with ClassCastException rather than the missing-view error.
      RoundTextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_one_jinbi;
      TextView tvOneJinbi = rootView.findViewById(id);
      if (tvOneJinbi == null) {
        break missingId;
      }

      id = R.id.tv_one_money;
      TextView tvOneMoney = rootView.findViewById(id);
      if (tvOneMoney == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new ItemTopUpMoneyBinding((RelativeLayout) rootView, llMoney, tvExtra, tvOneJinbi,
          tvOneMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
