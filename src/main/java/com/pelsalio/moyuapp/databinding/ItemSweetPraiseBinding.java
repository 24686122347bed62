/*
 * Wraps the praise item layout, rooted in a ConstraintLayout, in an object with typed references
 * to seven children. These are two ImageViews, a SweetSmallGSYVideoPlayer and four TextViews. The
 * inflate overloads build the tree from R.layout.item_sweet_praise and pass it to bind. bind
 * searches for each child in turn and returns an instance only when all seven are found. Otherwise
 * it throws a NullPointerException naming the first id that is absent. The root is not exposed as
 * a separate child field and is returned only by getRoot.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.SweetSmallGSYVideoPlayer;

public final class ItemSweetPraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final SweetSmallGSYVideoPlayer player;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeTime;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvText;

  private ItemSweetPraiseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivHead, @NonNull SweetSmallGSYVideoPlayer player,
      @NonNull TextView tvContent, @NonNull TextView tvLikeTime, @NonNull TextView tvNick,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.player = player;
    this.tvContent = tvContent;
    this.tvLikeTime = tvLikeTime;
    this.tvNick = tvNick;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSweetPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSweetPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept away from the inflater and handled by addView below. Because of that,
    // a null parent is accepted only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_sweet_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSweetPraiseBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The search order is iv_content, iv_head, player, tv_content, tv_like_time, tv_nick, tv_text,
    // and id is updated before each lookup. For example, if the first four are present and
    // tv_like_time is absent, id stays R.id.tv_like_time and tv_nick and tv_text are skipped. The
    // exception then names tv_like_time even if later views are missing too.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = (ImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.player;
      // The player is looked up like the built-in views. If the view under R.id.player is a
      // different type, the cast throws ClassCastException instead of reaching the missing-id
      // path.
      SweetSmallGSYVideoPlayer player = (SweetSmallGSYVideoPlayer) rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_time;
      TextView tvLikeTime = (TextView) rootView.findViewById(id);
      if (tvLikeTime == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = (TextView) rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemSweetPraiseBinding((ConstraintLayout) rootView, ivContent, ivHead, player,
          tvContent, tvLikeTime, tvNick, tvText);
    }
    // The missing id is converted to its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
