/*
 * Wraps the view tree inflated from the sweet_chat_input layout and exposes each required child
 * view as a final field, so callers reach the chat input's buttons, text field, panels and pagers
 * without repeated lookups. Either inflate overload builds the tree and hands it to bind. bind
 * finds every child by id and fails fast with a NullPointerException naming the first absent id;
 * otherwise it calls the private constructor. The resulting object holds only these references and
 * no other state, and getRoot returns the LinearLayout the tree starts at.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CircleButtonView;
import com.pelsalio.moyuapp.view.KeyboardLayout;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.vanniktech.emoji.EmojiEditText;

public final class SweetChatInputBinding implements ViewBinding {
  /**
   * The view bind was given, held as the LinearLayout it was cast to; getRoot returns it so
   * callers can place it in a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnEmoticon;

  @NonNull
  public final ImageButton btnKeyboard2;

  @NonNull
  public final CircleButtonView cbv;

  @NonNull
  public final LinearLayout emoticonPanel;

  @NonNull
  public final LinearLayout gifsPanel;

  @NonNull
  public final EmojiEditText input;

  @NonNull
  public final ImageView ivCallSound;

  @NonNull
  public final ImageView ivCallVideo;

  @NonNull
  public final ImageView ivDelVoiceBig;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSendGift;

  @NonNull
  public final ImageView ivSendImage;

  @NonNull
  public final ImageView ivSendQuick;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final KeyboardLayout keyboardLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llVoicePanel;

  @NonNull
  public final LineWaveVoiceView lvv;

  @NonNull
  public final LinearLayout textPanel;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTimeBottom;

  @NonNull
  public final ViewPager vpEmoji;

  @NonNull
  public final ViewPager vpGifts;

  /**
   * Private so that bind is the only way to build an instance; because bind checks every lookup
   * for null first, each field holds a non-null view from the same tree.
   */
  private SweetChatInputBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnEmoticon,
      @NonNull ImageButton btnKeyboard2, @NonNull CircleButtonView cbv,
      @NonNull LinearLayout emoticonPanel, @NonNull LinearLayout gifsPanel,
      @NonNull EmojiEditText input, @NonNull ImageView ivCallSound, @NonNull ImageView ivCallVideo,
      @NonNull ImageView ivDelVoiceBig, @NonNull ImageView ivSend, @NonNull ImageView ivSendGift,
      @NonNull ImageView ivSendImage, @NonNull ImageView ivSendQuick, @NonNull ImageView ivSub,
      @NonNull ImageView ivVoice, @NonNull KeyboardLayout keyboardLayout,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llVoicePanel,
      @NonNull LineWaveVoiceView lvv, @NonNull LinearLayout textPanel, @NonNull TextView tvTest,
      @NonNull TextView tvTimeBottom, @NonNull ViewPager vpEmoji, @NonNull ViewPager vpGifts) {
    this.rootView = rootView;
    this.btnEmoticon = btnEmoticon;
    this.btnKeyboard2 = btnKeyboard2;
    this.cbv = cbv;
    this.emoticonPanel = emoticonPanel;
    this.gifsPanel = gifsPanel;
    this.input = input;
    this.ivCallSound = ivCallSound;
    this.ivCallVideo = ivCallVideo;
    this.ivDelVoiceBig = ivDelVoiceBig;
    this.ivSend = ivSend;
    this.ivSendGift = ivSendGift;
    this.ivSendImage = ivSendImage;
    this.ivSendQuick = ivSendQuick;
    this.ivSub = ivSub;
    this.ivVoice = ivVoice;
    this.keyboardLayout = keyboardLayout;
    this.llBottom = llBottom;
    this.llVoicePanel = llVoicePanel;
    this.lvv = lvv;
    this.textPanel = textPanel;
    this.tvTest = tvTest;
    this.tvTimeBottom = tvTimeBottom;
    this.vpEmoji = vpEmoji;
    this.vpGifts = vpGifts;
  }

  /**
   * Returns the same stored root on every call, the top of the tree every field was found in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the layout's root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static SweetChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SweetChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while still returning the inflated root rather than parent itself; the separate
    // addView then does the attaching, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.sweet_chat_input, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SweetChatInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before calling findViewById, so on a break id still names the
    // view that was not found. Lookups run in a fixed order: if btnEmoticon is found but
    // btn_keyboard2 is not, the block exits at the second check and the message names
    // btn_keyboard2, whatever else is also absent.
    missingId: {
      id = R.id.btnEmoticon;
      ImageButton btnEmoticon = rootView.findViewById(id);
      if (btnEmoticon == null) {
        break missingId;
      }

      id = R.id.btn_keyboard2;
      ImageButton btnKeyboard2 = rootView.findViewById(id);
      if (btnKeyboard2 == null) {
        break missingId;
      }

      id = R.id.cbv;
      CircleButtonView cbv = rootView.findViewById(id);
      if (cbv == null) {
        break missingId;
      }

      id = R.id.emoticonPanel;
      LinearLayout emoticonPanel = rootView.findViewById(id);
      if (emoticonPanel == null) {
        break missingId;
      }

      id = R.id.gifsPanel;
      LinearLayout gifsPanel = rootView.findViewById(id);
      if (gifsPanel == null) {
        break missingId;
      }

      id = R.id.input;
      EmojiEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_call_sound;
      ImageView ivCallSound = rootView.findViewById(id);
      if (ivCallSound == null) {
        break missingId;
      }

      id = R.id.iv_call_video;
      ImageView ivCallVideo = rootView.findViewById(id);
      if (ivCallVideo == null) {
        break missingId;
      }

      id = R.id.iv_del_voice_big;
      ImageView ivDelVoiceBig = rootView.findViewById(id);
      if (ivDelVoiceBig == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_send_gift;
      ImageView ivSendGift = rootView.findViewById(id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.iv_send_image;
      ImageView ivSendImage = rootView.findViewById(id);
      if (ivSendImage == null) {
        break missingId;
      }

      id = R.id.iv_send_quick;
      ImageView ivSendQuick = rootView.findViewById(id);
      if (ivSendQuick == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = rootView.findViewById(id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      KeyboardLayout keyboardLayout = rootView.findViewById(id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_voice_panel;
      LinearLayout llVoicePanel = rootView.findViewById(id);
      if (llVoicePanel == null) {
        break missingId;
      }

      id = R.id.lvv;
      LineWaveVoiceView lvv = rootView.findViewById(id);
      if (lvv == null) {
        break missingId;
      }

      id = R.id.text_panel;
      LinearLayout textPanel = rootView.findViewById(id);
      if (textPanel == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_time_bottom;
      TextView tvTimeBottom = rootView.findViewById(id);
      if (tvTimeBottom == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      ViewPager vpEmoji = rootView.findViewById(id);
      if (vpEmoji == null) {
        break missingId;
      }

      id = R.id.vp_gifts;
      ViewPager vpGifts = rootView.findViewById(id);
      if (vpGifts == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root fails here
      // with a ClassCastException, even after all lookups have succeeded.
      return new SweetChatInputBinding((LinearLayout) rootView, btnEmoticon, btnKeyboard2, cbv,
          emoticonPanel, gifsPanel, input, ivCallSound, ivCallVideo, ivDelVoiceBig, ivSend,
          ivSendGift, ivSendImage, ivSendQuick, ivSub, ivVoice, keyboardLayout, llBottom,
          llVoicePanel, lvv, textPanel, tvTest, tvTimeBottom, vpEmoji, vpGifts);
    }
    // getResourceName gives the full package, type and entry name, so the error message reads like
    // package:id/btn_keyboard2 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
