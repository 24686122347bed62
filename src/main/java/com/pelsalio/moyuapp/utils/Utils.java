/*
 * Small helpers: the app's version name, a toast for a failed sign-in, and a full-screen image
 * viewer. The three image entry points all end in showImage, which builds a black dialog holding
 * one ImageView and fills it through ImageLoadeUtils. The list variants check the index first, so
 * an out-of-range index or a null list shows nothing.
 */
package com.pelsalio.moyuapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

public class Utils {

    public static String getVerName(Context context) {
        try {
            // Reads versionName for this app's own package; an empty string comes back if the
            // package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Tells the user why a WeChat / QQ sign-in did not work. */
    public static void showUMShareError(Throwable t) {
        String msg = t == null ? null : t.getMessage();
        // A null throwable or one without a message gives the plain retry text; otherwise the
        // message is appended after the colon.
        ToastUtil.showToast(msg == null || msg.isEmpty() ? "授权失败,请重试" : "授权失败:" + msg);
    }

    /** Shows image index of the list full screen. */
    public static void lookImage(Context context, int index, List<String> images) {
        // Returns quietly for a null list or an index outside 0..size-1; for a list of 3, index 3
        // shows nothing.
        if (images == null || index < 0 || index >= images.size()) return;
        showImage(context, images.get(index));
    }

    public static void lookChatListImage(int index, List<ImageInfo> images) {
        if (images == null || index < 0 || index >= images.size()) return;
        // The dialog is hosted by the top activity, since no context is passed in; showImage drops
        // the call if that is not a live activity.
        showImage(ActivityUtils.getTopActivity(), images.get(index).getOriginUrl());
    }

    /** Shows one image (a url or a downloaded file) full screen. */
    public static void lookImage_havedown(Context context, String image) {
        showImage(context, image);
    }

    /** A full-screen black dialog with the image; a tap closes it. */
    private static void showImage(Context context, String image) {
        // Only a live activity can host the dialog; an application context or a finishing activity
        // shows nothing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The lambda captures the dialog made above, so a tap anywhere on the image closes it.
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A black window background fills the space the image leaves around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // Loading is started before show(), so the image may appear after the dialog is already on
        // screen.
        ImageLoadeUtils.loadImage(context, image, view);
        dialog.show();
    }
}
