// Stand-in for the SandPay cashier SDK (obfuscated name kept): the cashier cannot be reached here,
// so every order stays unpaid and the callback gets onError on the main thread.
package com.pay.paytypelibrary.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    public static void CashierPaySingle(Activity activity, String payInfo, a callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError("支付未完成"));
    }
}
