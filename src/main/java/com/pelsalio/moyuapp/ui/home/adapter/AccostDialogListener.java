/*
 * Lets AccostDialog mark the accosted row: onAccost sets chat_type to 1 on the callback's bean and
 * rebinds the callback's stored position in the adapter.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import com.pelsalio.moyuapp.dialog.AccostDialog;

class AccostDialogListener implements AccostDialog.AccostListener {
        final AccostCallback callback;

        AccostDialogListener(AccostCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAccost() {
            this.callback.bean.setChat_type(1);
            this.callback.adapter.notifyItemChanged(this.callback.position, "");
        }
    }
