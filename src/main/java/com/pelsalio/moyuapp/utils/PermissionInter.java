package com.pelsalio.moyuapp.utils;

/** Outcome of a PersissionUtils request: each grant or denial, then finish (all granted) or close. */
public interface PermissionInter {
    void onGuarantee();

    void onFinish();

    void onDeny();

    void onClose();
}
