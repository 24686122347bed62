/*
 * When the accost dialog reports an accost, sets the callback's bean to chat_type 1 and redraws
 * that row, like AccostGiftCallback's success path.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.home;

import com.pelsalio.moyuapp.dialog.AccostDialog;

class GiftAccostListener implements AccostDialog.AccostListener {
    final AccostGiftCallback callback;

    GiftAccostListener(AccostGiftCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAccost() {
        callback.bean.setChat_type(1);
        callback.adapter.notifyItemChanged(callback.position, "");
    }
}
