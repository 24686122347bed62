// Stand-in for the Shanyan one-key login SDK: the init listener (obfuscated name kept).
package com.chuanglan.shanyan_sdk.h;

public interface e_2 {
    void getInitStatus(int code, String result);
}
