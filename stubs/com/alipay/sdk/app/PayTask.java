// Stand-in for the Alipay SDK (PayTask): the order is never paid; payV2 answers "6001" (user cancelled).
// Only a test may set the package-private payer, which answers in its place as a paying user's wallet.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    static Function<String, Map<String, String>> payer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (payer != null) return payer.apply(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
