package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Asks the user to agree to the user agreement and the privacy policy before signing in.
 */
public class PrivateDialog extends BaseDialog {
    private PrivateDialogListener listener;

    public PrivateDialog(Context context) {
        super(context, R.layout.dialog_private);
        click(R.id.tv_ok, () -> {
            if (listener != null) listener.onClickOk();
        });
        click(R.id.tv_cancel, () -> {
            if (listener != null) listener.onClickCancel();
        });
    }

    public void setOnItemClickListener(PrivateDialogListener listener) {
        this.listener = listener;
    }

    public interface PrivateDialogListener {
        void onClickOk();

        void onClickCancel();
    }
}
