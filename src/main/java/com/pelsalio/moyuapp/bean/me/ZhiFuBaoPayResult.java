/*
 * Copies the resultStatus and result entries out of the string map returned by an Alipay payment
 * call into two read-only fields.
 */
package com.pelsalio.moyuapp.bean.me;

import java.util.Map;

/** Result map handed back by the Alipay SDK. */
public class ZhiFuBaoPayResult {

    private String resultStatus;
    private String result;

    public ZhiFuBaoPayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, and so does a missing key.
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
