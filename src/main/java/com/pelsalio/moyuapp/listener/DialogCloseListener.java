package com.pelsalio.moyuapp.listener;

/** Told once a dialog has closed. */
public interface DialogCloseListener {
    void onDismiss();
}
