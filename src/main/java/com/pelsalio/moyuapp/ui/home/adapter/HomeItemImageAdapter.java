package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;

/**
 * The moment photos of a home list row.
 */
public class HomeItemImageAdapter extends ItemChatCardImageAdapter {

    public HomeItemImageAdapter(Context context) {
        super(context);
    }
}
