/*
 * Downloads a url with OkGo into the cache folder "download" and names the file after the url's
 * last path segment. The saved file, or the failed response, goes to the caller's onCallBack.
 */
package com.pelsalio.moyuapp.utils;

import android.net.Uri;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;

import java.io.File;

/** Downloads a file into the app's cache folder "download", named after the url's last segment. */
public class DownLoadUtils {

    public interface onCallBack {
        void onSuccess(File file);

        void onError(Response<File> response);
    }

    public static void downFile(String url, onCallBack callBack) {
        File dir = new File(MyApplication.getInstance().getCacheDir(), "download");
        // getLastPathSegment leaves out the query, so a path ending in /files/app.apk?x=1 saves as
        // app.apk.
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        OkGo.<File>get(url).execute(new FileCallback(dir.getPath(), name) {
            @Override
            public void onSuccess(Response<File> response) {
                // callBack is used without a null check, so callers must pass one.
                callBack.onSuccess(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                callBack.onError(response);
            }
        });
    }
}
