/*
 * Binds the fragment_sweet_home_all layout, the largest here, with a banner, two ConstraintLayout
 * sections (cl_mt_note, cl_top), the ctlhomeonerview CoordinatorLayout, a CirImageView head image,
 * the ll_search LinearLayout, a MagicIndicator, a ViewPager, a top-list RecyclerView and two
 * texts. inflate builds the tree and passes it to bind, which resolves the eleven child ids in
 * order and stores them with the root in final fields. Nothing is partially bound: a missing id
 * aborts with an exception naming it.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;
import com.to.aboomy.pager2banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSweetHomeAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Nested ConstraintLayouts are bound as fields separate from the root one returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clMtNote;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CoordinatorLayout ctlhomeonerview;

  /**
   * CirImageView is a project view type; bind finds it by id as for framework views, so the layout
   * must use that class for iv_mt_head or the assignment throws ClassCastException.
   */
  @NonNull
  public final CirImageView ivMtHead;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final TextView tvMtNickName;

  @NonNull
  public final TextView tvMtTotal;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow field order and bind passes them positionally; clMtNote/clTop and
   * tvMtNickName/tvMtTotal share types, so a swap on either side would still compile.
   */
  private FragmentSweetHomeAllBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clMtNote, @NonNull ConstraintLayout clTop,
      @NonNull CoordinatorLayout ctlhomeonerview, @NonNull CirImageView ivMtHead,
      @NonNull LinearLayout llSearch, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView rvTopList, @NonNull TextView tvMtNickName,
      @NonNull TextView tvMtTotal, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.clMtNote = clMtNote;
    this.clTop = clTop;
    this.ctlhomeonerview = ctlhomeonerview;
    this.ivMtHead = ivMtHead;
    this.llSearch = llSearch;
    this.magicIndicator = magicIndicator;
    this.rvTopList = rvTopList;
    this.tvMtNickName = tvMtNickName;
    this.tvMtTotal = tvMtTotal;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSweetHomeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSweetHomeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_sweet_home_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSweetHomeAllBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups follow field order; if banner through rv_top_list resolve but tv_mt_nick_name does
    // not, tv_mt_total and view_pager are never looked up and id holds tv_mt_nick_name's id.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_mt_note;
      ConstraintLayout clMtNote = rootView.findViewById(id);
      if (clMtNote == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ctlhomeonerview;
      CoordinatorLayout ctlhomeonerview = rootView.findViewById(id);
      if (ctlhomeonerview == null) {
        break missingId;
      }

      id = R.id.iv_mt_head;
      CirImageView ivMtHead = rootView.findViewById(id);
      if (ivMtHead == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rv_top_list;
      RecyclerView rvTopList = rootView.findViewById(id);
      if (rvTopList == null) {
        break missingId;
      }

      id = R.id.tv_mt_nick_name;
      TextView tvMtNickName = rootView.findViewById(id);
      if (tvMtNickName == null) {
        break missingId;
      }

      id = R.id.tv_mt_total;
      TextView tvMtTotal = rootView.findViewById(id);
      if (tvMtTotal == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast needs a ConstraintLayout root.
      return new FragmentSweetHomeAllBinding((ConstraintLayout) rootView, banner, clMtNote, clTop,
          ctlhomeonerview, ivMtHead, llSearch, magicIndicator, rvTopList, tvMtNickName, tvMtTotal,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
