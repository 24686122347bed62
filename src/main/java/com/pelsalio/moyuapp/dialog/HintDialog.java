/*
 * Shows a single-button notice, with the title set in the constructor and the message set later.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;

/**
 * A title, a message and one button that closes it.
 */
public class HintDialog extends BaseDialog {

    public HintDialog(Context context, String title) {
        super(context, R.layout.dialog_hint);
        // An empty title hides the title view.
        text(R.id.tv_title, title);
        click(R.id.tv_ok, null);
    }

    public void setShowHint(String hint) {
        text(R.id.tv_content, hint);
    }

    /**
     * Sets the label of the dialog's only button, the one that closes it.
     */
    public void setCancalText(String text) {
        ((TextView) findViewById(R.id.tv_ok)).setText(text);
    }
}
