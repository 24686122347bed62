/*
 * Binds the item_sweet_dynamic_new layout. It exposes fourteen final public fields, including a
 * RecyclerView, a video player view, an expandable text view, a voice wave view and several
 * TextViews, and the root is also exposed as clMain. The inflate overloads inflate the layout
 * unattached, attach it by hand when asked, and call bind. bind takes clMain straight from the
 * root and then looks up thirteen children by ID. The first absent child aborts with a
 * NullPointerException naming it, so every instance built through the private constructor has all
 * fields set.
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.SweetSmallGSYVideoPlayer;

/**
 * A view binding, which can be used to directly access views in a layout.
 */
public final class ItemSweetDynamicNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as clMain, because bind passes the same root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: the layout's root view itself serves as clMain, so it can never be
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LineWaveVoiceView lvv;

  /**
   * Only the view reference is stored here; no playback setup happens in this class.
   */
  @NonNull
  public final SweetSmallGSYVideoPlayer player;

  /**
   * The binding only holds the RecyclerView; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvAccost;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Fourteen view references besides the root are stored; bind calls this constructor only after
   * all thirteen lookups succeed, and clMain is the root itself.
   */
  private ItemSweetDynamicNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull RoundedImageView ivHead,
      @NonNull LinearLayout llVoice, @NonNull LineWaveVoiceView lvv,
      @NonNull SweetSmallGSYVideoPlayer player, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvAccost, @NonNull TextView tvChat, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvPraise, @NonNull TextView tvStatus,
      @NonNull TextView tvTags, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivHead = ivHead;
    this.llVoice = llVoice;
    this.lvv = lvv;
    this.player = player;
    this.rvPhoto = rvPhoto;
    this.tvAccost = tvAccost;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvStatus = tvStatus;
    this.tvTags = tvTags;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSweetDynamicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSweetDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root needed by bind, whether or
    // not a parent is given.
    View root = inflater.inflate(R.layout.item_sweet_dynamic_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSweetDynamicNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is written before each findViewById, so a break leaves it naming the first child not
    // found, in the order iv_head, ll_voice, lvv, player, rv_photo, then the text views down to
    // tv_voice_time.
    missingId: {
      // Taken by casting the root rather than by lookup, so it never triggers a break; a root that
      // is not a ConstraintLayout fails here with ClassCastException before any child is searched.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.iv_head;
      RoundedImageView ivHead = (RoundedImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = (LinearLayout) rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.lvv;
      LineWaveVoiceView lvv = (LineWaveVoiceView) rootView.findViewById(id);
      if (lvv == null) {
        break missingId;
      }

      id = R.id.player;
      SweetSmallGSYVideoPlayer player = (SweetSmallGSYVideoPlayer) rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = (RecyclerView) rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_accost;
      TextView tvAccost = (TextView) rootView.findViewById(id);
      if (tvAccost == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = (TextView) rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = (ExpandableTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = (TextView) rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = (TextView) rootView.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = (TextView) rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving both rootView and clMain the same
      // object.
      return new ItemSweetDynamicNewBinding((ConstraintLayout) rootView, clMain, ivHead, llVoice,
          lvv, player, rvPhoto, tvAccost, tvChat, tvContent, tvName, tvPraise, tvStatus, tvTags,
          tvVoiceTime);
    }
    // Reports the missing view by resource name; getRoot is never reached for a binding whose
    // layout lacks a required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
