/*
 * Sets the accosted user's row to chat type 1 and redraws it when AccostDialog reports an accost,
 * using the bean, adapter and position kept by the AccostCallback that opened the dialog.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.home;

import com.pelsalio.moyuapp.dialog.AccostDialog;

class AccostDialogListener implements AccostDialog.AccostListener{

    final AccostCallback accostCallback;

    AccostDialogListener(AccostCallback accostCallback) {
        this.accostCallback = accostCallback;
    }

    @Override
    public void onAccost() {
        accostCallback.bean.setChat_type(1);
        accostCallback.adapter.notifyItemChanged(accostCallback.position, "");
    }
}
