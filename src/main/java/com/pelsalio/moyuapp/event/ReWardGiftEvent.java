/*
 * Wraps one ReWardBean, returned by getBean exactly as it was passed to the constructor.
 */
package com.pelsalio.moyuapp.event;

import com.pelsalio.moyuapp.bean.gift.ReWardBean;

public class ReWardGiftEvent {

    private ReWardBean bean;

    public ReWardGiftEvent(ReWardBean bean) {
        this.bean = bean;
    }

    public ReWardBean getBean() {
        return bean;
    }
}
