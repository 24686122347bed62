package com.pelsalio.moyuapp.ui.home;

import android.content.Context;
import android.content.Intent;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * Editing my profile.
 */
public class UserEditInfoActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "编辑资料";
    }

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, UserEditInfoActivity.class));
    }
}
