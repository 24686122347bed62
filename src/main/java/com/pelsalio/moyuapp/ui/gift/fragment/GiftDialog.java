package com.pelsalio.moyuapp.ui.gift.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * The gift panel for a chat partner or a profile.
 */
public class GiftDialog extends Dialog {
    private final TextView title;

    public GiftDialog(FragmentActivity activity) {
        super(activity);
        title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setPadding(48, 48, 48, 48);
        title.setTextColor(0xFF333333);
        setContentView(title);
    }

    public void showDialog(String imAccount, int userId, String nickName) {
        title.setText("送礼物给 " + (nickName == null ? "" : nickName));
        show();
    }
}
