package com.pelsalio.moyuapp.db;

import android.content.Context;

/** Holder of the app context for local storage; nothing in the app queries a database yet. */
public class DbManager {
    private static final DbManager INSTANCE = new DbManager();
    private Context context;

    public static DbManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
