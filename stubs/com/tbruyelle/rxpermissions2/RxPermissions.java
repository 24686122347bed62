// Stand-in for RxPermissions over RxJava 2: request(...) emits once whether all the permissions are
// granted now (Context.checkSelfPermission); the missing ones are asked of the activity, whose
// answer is not awaited.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
            if (!missing.isEmpty()) activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            return missing.isEmpty();
        });
    }
}
