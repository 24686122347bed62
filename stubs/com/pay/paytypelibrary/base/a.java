// Stand-in for the SandPay cashier SDK: the pay callback (obfuscated name kept).
package com.pay.paytypelibrary.base;

public interface a {
    void onError(String msg);

    void onSuccess(b orderInfo);
}
