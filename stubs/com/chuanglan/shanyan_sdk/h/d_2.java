// Stand-in for the Shanyan one-key login SDK: the phone-info prefetch listener (obfuscated name kept).
package com.chuanglan.shanyan_sdk.h;

public interface d_2 {
    void getPhoneInfoStatus(int code, String result);
}
