package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Offers the free call coupon before a video call: choice 0 uses the coupon, 1 pays with coins.
 */
public class CallNoteDialog extends BaseDialog {
    private OnChoiceListener listener;

    public CallNoteDialog(Context context) {
        super(context, R.layout.dialog_call_note);
        click(R.id.tv_ok, () -> choose(0));
        click(R.id.tv_cancel, () -> choose(1));
    }

    private void choose(int position) {
        if (listener != null) listener.onSelect(position);
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    public interface OnChoiceListener {
        void onSelect(int position);
    }
}
