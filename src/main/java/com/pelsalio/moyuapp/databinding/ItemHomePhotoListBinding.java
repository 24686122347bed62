/*
 * Binds the item_home_photo_list layout, whose root is a single ImageView with no children.
 * inflate creates that view and passes it to bind, which exposes it both as the root and as img;
 * nothing is looked up by ID.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ItemHomePhotoListBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView img;

  private ItemHomePhotoListBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePhotoListBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts silently, since casting null does not
    // throw, and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // img and rootView are the same ImageView; a root of any other type throws ClassCastException.
    ImageView img = (ImageView) rootView;

    return new ItemHomePhotoListBinding((ImageView) rootView, img);
  }
}
