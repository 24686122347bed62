/*
 * Wraps the money item layout, rooted in a ConstraintLayout, in an object with typed references to
 * three TextViews: tv_coin, tv_extra and tv_money. The inflate overloads build the tree from
 * R.layout.item_sweet_money and pass it to bind. bind finds each child by id and either returns a
 * complete instance or throws for the first id it cannot find, so an instance never holds a null
 * view.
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

import com.pelsalio.moyuapp.R;

public final class ItemSweetMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvMoney;

  private ItemSweetMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull TextView tvCoin, @NonNull TextView tvExtra,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.tvCoin = tvCoin;
    this.tvExtra = tvExtra;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSweetMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSweetMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Attaching is left to addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sweet_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSweetMoneyBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The lookups run in the order tv_coin, tv_extra, tv_money, and each one sets id first. For
    // example, if tv_coin is found but tv_extra is absent, break leaves id at R.id.tv_extra,
    // tv_money is never searched, and the exception names tv_extra.
    missingId: {
      // clMain is the root cast to ConstraintLayout, so it is the same object as rootView.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.tv_coin;
      TextView tvCoin = (TextView) rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = (TextView) rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemSweetMoneyBinding((ConstraintLayout) rootView, clMain, tvCoin, tvExtra,
          tvMoney);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
