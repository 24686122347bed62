/*
 * Shows a two-button confirmation. The title is set in the constructor, and the message and button
 * texts are set through setters. Each button closes the dialog, then calls whichever listener is
 * set at that moment.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;

/**
 * A title, a message and two buttons. Either button closes the dialog and then calls its
 * listener.
 */
public class ConfirmDialog extends BaseDialog {
    private ConfirmSureListener sureListener;
    private CancelListener cancelListener;

    public ConfirmDialog(Context context, String title) {
        super(context, R.layout.dialog_confirm);
        // An empty title hides the title view, as BaseDialog.text does.
        text(R.id.tv_title, title);
        click(R.id.tv_ok, () -> {
            // The listener is read when the button is tapped, so it can be set after construction.
            // With none set, the button only closes the dialog.
            if (sureListener != null) sureListener.onClickOk();
        });
        click(R.id.tv_cancel, () -> {
            if (cancelListener != null) cancelListener.onClick();
        });
    }

    public void setShowHint(String hint) {
        // A null or empty hint hides the message view.
        text(R.id.tv_content, hint);
    }

    public void setOkText(String okText) {
        ((TextView) findViewById(R.id.tv_ok)).setText(okText);
    }

    public void setCancelText(String cancelText) {
        ((TextView) findViewById(R.id.tv_cancel)).setText(cancelText);
    }

    public void setOnSureListener(ConfirmSureListener listener) {
        this.sureListener = listener;
    }

    public void setOnCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public interface ConfirmSureListener {
        void onClickOk();
    }

    public interface CancelListener {
        void onClick();
    }
}
