// Stand-in for the Shanyan one-key login SDK: the one-key login outcome (1011 = user went back).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
