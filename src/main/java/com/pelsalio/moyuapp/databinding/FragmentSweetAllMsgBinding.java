/*
 * Binds the fragment_sweet_all_msg layout and exposes its more-icon image, the llasdasdrview,
 * lltrview and viehirv views, a MagicIndicator and a ViewPager as final fields. inflate creates
 * the tree and calls bind, which checks the six ids one by one and builds the binding only after
 * all of them resolve. The indicator and pager are only stored side by side here; nothing in this
 * class links them.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelsalio.moyuapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSweetAllMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsgMore;

  @NonNull
  public final LinearLayout llasdasdrview;

  @NonNull
  public final RelativeLayout lltrview;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viehirv;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSweetAllMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMsgMore, @NonNull LinearLayout llasdasdrview,
      @NonNull RelativeLayout lltrview, @NonNull MagicIndicator magicIndicator,
      @NonNull View viehirv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivMsgMore = ivMsgMore;
    this.llasdasdrview = llasdasdrview;
    this.lltrview = lltrview;
    this.magicIndicator = magicIndicator;
    this.viehirv = viehirv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSweetAllMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is involved, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSweetAllMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is handled by the addView call below
    // so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_sweet_all_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSweetAllMsgBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Six lookups in declaration order; if the first five resolve and view_pager is missing, the
    // block is left with id set to view_pager's id.
    missingId: {
      id = R.id.iv_msg_more;
      ImageView ivMsgMore = rootView.findViewById(id);
      if (ivMsgMore == null) {
        break missingId;
      }

      id = R.id.llasdasdrview;
      LinearLayout llasdasdrview = rootView.findViewById(id);
      if (llasdasdrview == null) {
        break missingId;
      }

      id = R.id.lltrview;
      RelativeLayout lltrview = rootView.findViewById(id);
      if (lltrview == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viehirv;
      View viehirv = rootView.findViewById(id);
      if (viehirv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to ConstraintLayout, matching
      // getRoot's return type.
      return new FragmentSweetAllMsgBinding((ConstraintLayout) rootView, ivMsgMore,
          llasdasdrview, lltrview, magicIndicator, viehirv, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
