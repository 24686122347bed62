// Stand-in for the WeChat open SDK (WXAPIFactory): WeChat is not installed here, so registering and
// sending answer false and nothing is ever paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", "WeChat not installed, request type " + req.getType() + " not sent");
                return false;
            }
        };
    }
}
