/*
 * Maps the item_custom_card_view layout onto final fields: the card container, three LinearLayout
 * sections, two RecyclerViews and seven text views. The inflate overloads create the tree and hand
 * its root to bind. bind treats the root itself as the card container and looks up the remaining
 * twelve children by ID in a fixed order. A binding is returned only when every lookup succeeds;
 * the first absent view causes an exception naming it.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ItemCustomCardViewBinding implements ViewBinding {
  /**
   * Same object as clCard, since bind passes the root for both, so getRoot and clCard return the
   * same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID; bind takes it straight from the root view, so it cannot be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final LinearLayout llCardAttention;

  @NonNull
  public final LinearLayout llCardWx;

  @NonNull
  public final LinearLayout llLoveTags;

  @NonNull
  public final RecyclerView rvLoveTags;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvCardAttention;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvZan;

  private ItemCustomCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull LinearLayout llCardAttention,
      @NonNull LinearLayout llCardWx, @NonNull LinearLayout llLoveTags,
      @NonNull RecyclerView rvLoveTags, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvCardAttention, @NonNull TextView tvCity, @NonNull TextView tvName,
      @NonNull TextView tvSex, @NonNull TextView tvSign, @NonNull TextView tvTags,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.llCardAttention = llCardAttention;
    this.llCardWx = llCardWx;
    this.llLoveTags = llLoveTags;
    this.rvLoveTags = rvLoveTags;
    this.rvPhoto = rvPhoto;
    this.tvCardAttention = tvCardAttention;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.tvTags = tvTags;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; the card comes back unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the card's own root, which bind needs; the parent, if
    // any, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_custom_card_view, parent, false);
    // Attachment is left to addView, so calling with true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id needs no value before the first lookup because each break follows an assignment, which
    // Java's definite-assignment rule accepts.
    missingId: {
      // The root is cast directly instead of found by ID. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, before any lookup runs.
      ConstraintLayout clCard = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first null. For example, with ll_card_wx
      // missing, ll_card_attention is found, id becomes R.id.ll_card_wx, the break fires and no
      // later view is checked.
      id = R.id.ll_card_attention;
      LinearLayout llCardAttention = rootView.findViewById(id);
      if (llCardAttention == null) {
        break missingId;
      }

      id = R.id.ll_card_wx;
      LinearLayout llCardWx = rootView.findViewById(id);
      if (llCardWx == null) {
        break missingId;
      }

      id = R.id.ll_love_tags;
      LinearLayout llLoveTags = rootView.findViewById(id);
      if (llLoveTags == null) {
        break missingId;
      }

      id = R.id.rv_love_tags;
      RecyclerView rvLoveTags = rootView.findViewById(id);
      if (rvLoveTags == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_card_attention;
      TextView tvCardAttention = rootView.findViewById(id);
      if (tvCardAttention == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = rootView.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      return new ItemCustomCardViewBinding((ConstraintLayout) rootView, clCard, llCardAttention,
          llCardWx, llLoveTags, rvLoveTags, rvPhoto, tvCardAttention, tvCity, tvName, tvSex, tvSign,
          tvTags, tvZan);
    }
    // Converts the stored numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
