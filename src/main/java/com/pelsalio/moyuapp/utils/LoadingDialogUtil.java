/*
 * Keeps at most one loading dialog: every show first closes the previous one. closeLoadingDialog
 * forgets the dialog before dismissing it, so calling it again does nothing. The content is built
 * in code: a rounded, translucent black box with a spinner and an optional white caption.
 */
package com.pelsalio.moyuapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** One progress dialog at a time, shown on the given activity. */
public class LoadingDialogUtil {
    private static final LoadingDialogUtil INSTANCE = new LoadingDialogUtil();
    /**
     * The dialog now shown, or null; owner is the activity it was made on and is checked before
     * dismissing.
     */
    private Dialog dialog;
    private Activity owner;

    public static LoadingDialogUtil getInstance() {
        return INSTANCE;
    }

    public void showLoadingDialog(Context context) {
        showLoadingDialog(context, null);
    }

    /** Does nothing unless context is a live activity. */
    public void showLoadingDialog(Context context, String text) {
        // Runs before the context check, so even an unusable context closes the old dialog.
        closeLoadingDialog();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            return;
        }
        // 20 dp padding, and the corner radius is half of it: density 3 gives 60 px padding and 30
        // px corners.
        int pad = ScreenUtils.dip2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(text)) {
            TextView label = new TextView(context);
            label.setTextColor(Color.WHITE);
            label.setText(text);
            label.setPadding(0, pad / 2, 0, 0);
            box.addView(label);
        }
        owner = (Activity) context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        // A transparent window, so only the rounded box shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside the box do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void closeLoadingDialog() {
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            // A dialog whose activity is already destroyed is forgotten but not dismissed.
            if (d.isShowing() && !owner.isDestroyed()) d.dismiss();
        }
    }

    /**
     * Same as closeLoadingDialog.
     */
    public void closeCallMsgDialog() {
        closeLoadingDialog();
    }
}
