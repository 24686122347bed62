/*
 * Gives TitleActivity only its title text; nothing else is added here.
 */
package com.pelsalio.moyuapp.ui.identity;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * Identity-card verification.
 */
public class IdentityCardActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "实名认证";
    }
}
