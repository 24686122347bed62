// Stand-in for the Shanyan one-key login SDK: obfuscated name of OneKeyLoginManager, kept as written.
package com.chuanglan.shanyan_sdk;

public class a {
    public static OneKeyLoginManager getInstance() {
        return OneKeyLoginManager.getInstance();
    }
}
