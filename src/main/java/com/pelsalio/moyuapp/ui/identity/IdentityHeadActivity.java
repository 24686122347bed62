/*
 * Gives TitleActivity its title text and adds toActivity, which starts this screen from the given
 * Context with a plain Intent and no extras.
 */
package com.pelsalio.moyuapp.ui.identity;

import android.content.Context;
import android.content.Intent;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * Real-person (avatar) verification.
 */
public class IdentityHeadActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "真人认证";
    }

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, IdentityHeadActivity.class));
    }
}
