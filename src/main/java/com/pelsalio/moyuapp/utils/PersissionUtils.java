/*
 * Runs a list of HiPermission items through PermissionUtils and turns the outcome into
 * PermissionInter calls. The listener is read when setPermissionList runs, so a listener set later
 * does not receive the answer to a request already made. If context is not an activity, the top
 * activity is used.
 */
package com.pelsalio.moyuapp.utils;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

/**
 * Asks for a list of HiPermission items and reports to the PermissionInter: onGuarantee per
 * granted item, onDeny per refused one, then onFinish when all are granted, else onClose.
 */
public class PersissionUtils {
    private static PermissionInter listener;

    public static void setOnPermissionInter(PermissionInter inter) {
        listener = inter;
    }

    public static void setPermissionList(Context context, List<PermissionItem> items) {
        List<String> names = new ArrayList<>();
        for (PermissionItem item : items) names.add(item.Permission);
        PermissionInter inter = listener;
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        PermissionUtils.permission(names.toArray(new String[0])).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                if (inter == null) return;
                // One onGuarantee for each granted name, then onFinish.
                for (int i = 0; i < granted.size(); i++) inter.onGuarantee();
                inter.onFinish();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                if (inter == null) return;
                // Walks the names as they were given, so each item gets exactly one call. E.g.
                // CAMERA and RECORD_AUDIO with audio refused gives onGuarantee, onDeny, then
                // onClose.
                for (int i = 0; i < names.size(); i++) {
                    if (denied.contains(names.get(i))) inter.onDeny();
                    else inter.onGuarantee();
                }
                inter.onClose();
            }
        }).request(activity);
    }
}
