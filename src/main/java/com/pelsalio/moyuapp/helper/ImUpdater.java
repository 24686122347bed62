package com.pelsalio.moyuapp.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.BuildConfig;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.utils.ToastUtil;

/**
 * App update check. type 1 is the silent check at start, type 2 the user's "check for updates".
 * The app config names the newest version and its download link; a newer one than this build is
 * offered in a confirm dialog whose OK opens the link.
 */
public class ImUpdater {

    public static void updateDiy(Context context, int type) {
        OkGo.<LzyResponse<AppConfigInfoBean>>post(ApiPaths.APP_CONFIG)
                .tag(context)
                .execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>(type == 2) {
                    @Override
                    public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                        AppConfigInfoBean config = response.body().data;
                        if (config != null && isNewer(config.getNew_version(), BuildConfig.VERSION_NAME)) {
                            ConfirmDialog dialog = new ConfirmDialog(context, "发现新版本");
                            dialog.setShowHint("新版本 " + config.getNew_version() + " 已发布，是否下载更新？");
                            dialog.setOnSureListener(() -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getDownload_link()))));
                            dialog.show();
                        } else if (type == 2) {
                            ToastUtil.showToast("已是最新版本");
                        }
                    }
                });
    }

    /** Compares dotted versions part by part as numbers. */
    private static boolean isNewer(String version, String current) {
        if (TextUtils.isEmpty(version)) return false;
        String[] a = version.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }
}
