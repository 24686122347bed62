package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;

/**
 * The tags of a profile, laid out by a flex-box manager.
 */
public class UserDetailFlexAdapter extends HomeLoveTagsAdapter {

    public UserDetailFlexAdapter(Context context) {
        super(context);
    }
}
