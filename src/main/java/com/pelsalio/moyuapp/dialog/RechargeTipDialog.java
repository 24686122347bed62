package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;

/**
 * The server's recharge tip: two lines of text and a button whose text and click the caller
 * sets (until then the button only closes the dialog).
 */
public class RechargeTipDialog extends BaseDialog {

    public RechargeTipDialog(Context context) {
        super(context, R.layout.dialog_recharge_tip);
        click(R.id.tv_ok, null);
    }

    public void setContentText(String text) {
        text(R.id.tv_content, text);
    }

    public void setContentText2(String text) {
        text(R.id.tv_content2, text);
    }

    public void setContentText3(String text) {
        ((TextView) findViewById(R.id.tv_ok)).setText(text);
    }

    public void setButtonListener(View.OnClickListener listener) {
        findViewById(R.id.tv_ok).setOnClickListener(listener);
    }
}
