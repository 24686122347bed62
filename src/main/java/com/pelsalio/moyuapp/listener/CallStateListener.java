package com.pelsalio.moyuapp.listener;

/** Answer of CallManager.checkCallState: whether a call is already going on. */
public interface CallStateListener {
    void onState(boolean isBusy);
}
