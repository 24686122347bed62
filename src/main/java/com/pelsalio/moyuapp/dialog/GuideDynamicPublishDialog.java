package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Nudges the user, at most once an hour, to publish a moment of their own.
 */
public class GuideDynamicPublishDialog extends BaseDialog {

    public GuideDynamicPublishDialog(Context context) {
        super(context, R.layout.dialog_guide_dynamic_publish);
        click(R.id.tv_ok, null);
    }
}
