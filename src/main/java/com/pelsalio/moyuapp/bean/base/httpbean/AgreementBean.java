/*
 * Nested public fields: policy_info holds two links, each a display name plus link_url, and any
 * level may be null.
 */
package com.pelsalio.moyuapp.bean.base.httpbean;

public class AgreementBean {

    public PolicyInfoBean policy_info;

    public static class PolicyInfoBean {
        public LinkBean policy_url;
        public LinkBean agreement_url;
    }

    public static class LinkBean {
        public String name;
        public String link_url;
    }
}
