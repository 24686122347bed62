/*
 * Gives TitleActivity only its title text; nothing else is added here.
 */
package com.pelsalio.moyuapp.ui.identity;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * The verification centre.
 */
public class IdentityCenterActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "认证中心";
    }
}
