/*
 * Passes one DialogGuideWomanCallBean to subscribers, stored by the constructor and returned
 * unchanged by getBean.
 */
package com.pelsalio.moyuapp.event;

import com.pelsalio.moyuapp.bean.guide.DialogGuideWomanCallBean;

public class GuideWomanCallEvent {

    private DialogGuideWomanCallBean bean;

    public GuideWomanCallEvent(DialogGuideWomanCallBean bean) {
        this.bean = bean;
    }

    public DialogGuideWomanCallBean getBean() {
        return bean;
    }
}
