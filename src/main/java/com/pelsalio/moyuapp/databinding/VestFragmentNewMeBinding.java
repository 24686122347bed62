/*
 * Binds the vest_fragment_new_me layout by inflating or accepting a view tree whose root is a
 * ConstraintLayout and gathering its image, text, layout and list views into final fields. inflate
 * builds the tree, and bind looks up every required id in a fixed order. bind throws a
 * NullPointerException naming the first id it cannot find, so only a complete set of views reaches
 * the private constructor.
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
import com.pelsalio.moyuapp.view.CirImageView;

public final class VestFragmentNewMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirImageView ivHead;

  /**
   * Plain View fields such as this one, lineTopTwo and topBg are looked up without a narrower
   * type, so any view class in the layout satisfies them.
   */
  @NonNull
  public final View lineTopOne;

  @NonNull
  public final View lineTopTwo;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llToPay;

  @NonNull
  public final LinearLayout llVisitor;

  @NonNull
  public final LinearLayout llWomanGuide;

  @NonNull
  public final LinearLayout llWomanGuideBigGift;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvWomanGuide;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvAccountValue;

  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvVisitorNum;

  /**
   * Only bind calls this, after checking each lookup, so no field of an instance is null.
   */
  private VestFragmentNewMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirImageView ivHead, @NonNull View lineTopOne, @NonNull View lineTopTwo,
      @NonNull LinearLayout llAttention, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llToPay, @NonNull LinearLayout llVisitor,
      @NonNull LinearLayout llWomanGuide, @NonNull LinearLayout llWomanGuideBigGift,
      @NonNull RecyclerView rvBottom, @NonNull RecyclerView rvWomanGuide, @NonNull View topBg,
      @NonNull TextView tvAccountValue, @NonNull TextView tvAttentionNum, @NonNull TextView tvEdit,
      @NonNull TextView tvFansNum, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvSex, @NonNull TextView tvVisitorNum) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.lineTopOne = lineTopOne;
    this.lineTopTwo = lineTopTwo;
    this.llAttention = llAttention;
    this.llFans = llFans;
    this.llToPay = llToPay;
    this.llVisitor = llVisitor;
    this.llWomanGuide = llWomanGuide;
    this.llWomanGuideBigGift = llWomanGuideBigGift;
    this.rvBottom = rvBottom;
    this.rvWomanGuide = rvWomanGuide;
    this.topBg = topBg;
    this.tvAccountValue = tvAccountValue;
    this.tvAttentionNum = tvAttentionNum;
    this.tvEdit = tvEdit;
    this.tvFansNum = tvFansNum;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvVisitorNum = tvVisitorNum;
  }

  /**
   * Returns the same ConstraintLayout on every call: the stored top view of the tree, not a new
   * one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VestFragmentNewMeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from any container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VestFragmentNewMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root with params derived
    // from parent; attaching separately keeps bind working on that root instead of on parent.
    View root = inflater.inflate(R.layout.vest_fragment_new_me, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VestFragmentNewMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById also matches rootView itself and searches all its descendants, so a required id
    // may sit at any depth. The first null lookup ends the block with id still set to that view's
    // id, and the later lookups do not run.
    missingId: {
      id = R.id.iv_head;
      CirImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line_top_one;
      View lineTopOne = rootView.findViewById(id);
      if (lineTopOne == null) {
        break missingId;
      }

      id = R.id.line_top_two;
      View lineTopTwo = rootView.findViewById(id);
      if (lineTopTwo == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayout llAttention = rootView.findViewById(id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_to_pay;
      LinearLayout llToPay = rootView.findViewById(id);
      if (llToPay == null) {
        break missingId;
      }

      id = R.id.ll_visitor;
      LinearLayout llVisitor = rootView.findViewById(id);
      if (llVisitor == null) {
        break missingId;
      }

      id = R.id.ll_woman_guide;
      LinearLayout llWomanGuide = rootView.findViewById(id);
      if (llWomanGuide == null) {
        break missingId;
      }

      id = R.id.ll_woman_guide_big_gift;
      LinearLayout llWomanGuideBigGift = rootView.findViewById(id);
      if (llWomanGuideBigGift == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = rootView.findViewById(id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_woman_guide;
      RecyclerView rvWomanGuide = rootView.findViewById(id);
      if (rvWomanGuide == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_account_value;
      TextView tvAccountValue = rootView.findViewById(id);
      if (tvAccountValue == null) {
        break missingId;
      }

      id = R.id.tv_attention_num;
      TextView tvAttentionNum = rootView.findViewById(id);
      if (tvAttentionNum == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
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

      id = R.id.tv_visitor_num;
      TextView tvVisitorNum = rootView.findViewById(id);
      if (tvVisitorNum == null) {
        break missingId;
      }

      // The cast holds only when the view given to bind is a ConstraintLayout; any other root type
      // throws a ClassCastException here, even though every child was found.
      return new VestFragmentNewMeBinding((ConstraintLayout) rootView, ivHead, lineTopOne,
          lineTopTwo, llAttention, llFans, llToPay, llVisitor, llWomanGuide, llWomanGuideBigGift,
          rvBottom, rvWomanGuide, topBg, tvAccountValue, tvAttentionNum, tvEdit, tvFansNum, tvId,
          tvName, tvSex, tvVisitorNum);
    }
    // The id is turned into its resource name so the message shows, for example,
    // package:id/tv_name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
