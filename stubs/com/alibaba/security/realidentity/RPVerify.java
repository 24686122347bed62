// Stand-in for Alibaba real-person verification (RPVerify): init only; no verification service here.
package com.alibaba.security.realidentity;

import android.content.Context;

public class RPVerify {
    public static void init(Context context) {
    }
}
