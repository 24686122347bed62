package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelsalio.moyuapp.MyApplication;

/** Device facts that outlive a session ("shareds_other"): the soft keyboard's height in px. */
public class SharedsOtherInfo {
    private static final SharedsOtherInfo INSTANCE = new SharedsOtherInfo();
    private Context context;

    public static SharedsOtherInfo getInstance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    private Context ctx() {
        return context != null ? context : MyApplication.getInstance();
    }

    private SharedPreferences sp() {
        return ctx().getSharedPreferences("shareds_other", Context.MODE_PRIVATE);
    }

    /** The last measured keyboard height; 260dp until one has been measured. */
    public int getKeyboardHeight() {
        return sp().getInt("keyboard_height", ScreenUtils.dip2px(ctx(), 260));
    }

    public void setKeyboardHeight(int height) {
        sp().edit().putInt("keyboard_height", height).apply();
    }
}
