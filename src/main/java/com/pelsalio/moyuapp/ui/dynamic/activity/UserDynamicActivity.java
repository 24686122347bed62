package com.pelsalio.moyuapp.ui.dynamic.activity;

import android.content.Context;
import android.content.Intent;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * A user's moments; extra userId.
 */
public class UserDynamicActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "Ta的动态";
    }

    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserDynamicActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
}
