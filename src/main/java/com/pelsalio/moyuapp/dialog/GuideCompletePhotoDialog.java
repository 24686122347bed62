package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Startup queue entry host_fix_profile2: asks the host to fill her photo album.
 * The close listener runs when it closes.
 */
public class GuideCompletePhotoDialog extends BaseDialog {

    public GuideCompletePhotoDialog(Context context) {
        super(context, R.layout.dialog_guide_complete_photo);
        click(R.id.tv_ok, null);
    }
}
