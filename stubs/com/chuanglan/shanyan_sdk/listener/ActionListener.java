// Stand-in for the Shanyan one-key login SDK: clicks on the login page (type 2 = privacy checkbox, code 1 = checked).
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListn(int type, int code, String message);
}
