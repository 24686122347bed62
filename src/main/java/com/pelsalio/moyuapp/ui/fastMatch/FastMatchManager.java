/*
 * Keeps one eagerly created instance that holds the CallBean of the latest random match.
 * FllowHeartCallActivity stores it on a match, and FastMatchActivity reads it for the partner's
 * nickname.
 */
package com.pelsalio.moyuapp.ui.fastMatch;

import com.pelsalio.moyuapp.bean.message.CallBean;

/**
 * Keeps the call that a random match answered.
 */
public class FastMatchManager {
    private static final FastMatchManager INSTANCE = new FastMatchManager();
    /**
     * Null until the first match is stored; each later setCallBean replaces it.
     */
    private CallBean callBean;

    public static FastMatchManager getInstance() {
        return INSTANCE;
    }

    public void setCallBean(CallBean callBean) {
        this.callBean = callBean;
    }

    public CallBean getCallBean() {
        return callBean;
    }
}
