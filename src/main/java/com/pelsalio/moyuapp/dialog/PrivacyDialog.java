package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * The one-key login page's agreement prompt: agree or not before a WeChat or QQ sign-in.
 */
public class PrivacyDialog extends BaseDialog {
    private PrivacyDialogListener listener;

    public PrivacyDialog(Context context) {
        super(context, R.layout.dialog_privacy);
        click(R.id.tv_ok, () -> {
            if (listener != null) listener.onClickOk();
        });
        click(R.id.tv_cancel, () -> {
            if (listener != null) listener.onClickCancel();
        });
    }

    public void setOnItemClickListener(PrivacyDialogListener listener) {
        this.listener = listener;
    }

    public interface PrivacyDialogListener {
        void onClickOk();

        void onClickCancel();
    }
}
