package com.pelsalio.moyuapp.listener;

/** Told when a step (such as starting a chat) has finished. */
public interface FinishCallback {
    void onFinish();
}
