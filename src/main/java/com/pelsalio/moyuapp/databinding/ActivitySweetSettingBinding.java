/*
 * Holds typed references to the views of the activity_sweet_setting layout so callers can use them
 * without repeated lookups. Both inflate overloads build the view tree, optionally attach it to a
 * parent, and pass its root to bind. bind looks up each required child by id in a fixed order and
 * constructs the instance only if every lookup succeeds. The first id not found stops the lookups
 * and throws an exception naming that id. All fields are final, so a binding never changes after
 * construction.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ActivitySweetSettingBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's root element must be a
   * LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llBlackOrder;

  @NonNull
  public final LinearLayout llCostSetting;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  private ActivitySweetSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llBlackOrder,
      @NonNull LinearLayout llCostSetting, @NonNull LinearLayout llDeleteAccount,
      @NonNull LinearLayout llPrivate, @NonNull LinearLayout llUpdate, @NonNull TextView tvLogout,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAgreement = llAgreement;
    this.llBlackOrder = llBlackOrder;
    this.llCostSetting = llCostSetting;
    this.llDeleteAccount = llDeleteAccount;
    this.llPrivate = llPrivate;
    this.llUpdate = llUpdate;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySweetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is not added to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySweetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself rather than the
    // parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_sweet_setting, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySweetSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block can report it. The success path returns from inside the
    // block, so control reaches the lines after it only when a view is missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_black_order;
      LinearLayout llBlackOrder = rootView.findViewById(id);
      if (llBlackOrder == null) {
        break missingId;
      }

      id = R.id.ll_cost_setting;
      LinearLayout llCostSetting = rootView.findViewById(id);
      if (llCostSetting == null) {
        break missingId;
      }

      id = R.id.ll_delete_account;
      LinearLayout llDeleteAccount = rootView.findViewById(id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.ll_private;
      LinearLayout llPrivate = rootView.findViewById(id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded.
      return new ActivitySweetSettingBinding((LinearLayout) rootView, ivBack, llAgreement,
          llBlackOrder, llCostSetting, llDeleteAccount, llPrivate, llUpdate, tvLogout, tvVersion);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
