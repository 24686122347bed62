package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * Editing the profile signature.
 */
public class SetSignatureActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "个性签名";
    }
}
