/*
 * Wraps the small praise item layout, whose root is a single CirImageView, in an object that
 * exposes that view as ivHead. The inflate overloads build the view from
 * R.layout.item_sweet_praise_small and pass it to bind, which casts the root and wraps it without
 * any child lookup.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public final class ItemSweetPraiseSmallBinding implements ViewBinding {
  @NonNull
  private final CirImageView rootView;

  @NonNull
  public final CirImageView ivHead;

  private ItemSweetPraiseSmallBinding(@NonNull CirImageView rootView,
      @NonNull CirImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public CirImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSweetPraiseSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSweetPraiseSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sweet_praise_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSweetPraiseSmallBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here. The root itself is ivHead, so rootView and ivHead are the
    // same object, and a root of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CirImageView ivHead = (CirImageView) rootView;

    return new ItemSweetPraiseSmallBinding((CirImageView) rootView, ivHead);
  }
}
