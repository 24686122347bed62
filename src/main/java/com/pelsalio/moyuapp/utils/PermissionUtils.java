/*
 * A builder stores the permission names (with groups expanded), an optional rationale listener and
 * a full callback. request works out which are missing from the application's grants, then either
 * finishes at once, consults the rationale listener, or adds a RequestFragment that asks the
 * system. The fragment's answer returns through finish, which splits the names into granted,
 * denied and denied forever and calls the callback if one is set. checkVideoPermission and
 * checkSoundPermission wrap this into a yes/no Consumer.
 */
package com.pelsalio.moyuapp.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.pelsalio.moyuapp.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Runtime permissions in the manner of blankj's PermissionUtils:
 * permission("LOCATION").rationale(..).callback(..).request(). A name is a permission or one of the
 * groups "LOCATION" and "STORAGE". The request runs on the top screen through a headless fragment,
 * so there is no separate request screen and ThemeCallback is not called.
 */
public class PermissionUtils {
    /**
     * Expanded names in the order given; duplicates are kept.
     */
    private final String[] permissions;
    private OnRationaleListener rationaleListener;
    private FullCallback fullCallback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    public static PermissionUtils permission(String... names) {
        return new PermissionUtils(expand(names));
    }

    /**
     * Checked against the application, so it needs no activity; group names are expanded first,
     * and an empty list counts as granted.
     */
    public static boolean isGranted(String... names) {
        Context context = MyApplication.getInstance();
        for (String permission : expand(names)) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Camera and microphone; granted tells whether both are allowed. */
    public static void checkVideoPermission(Activity activity, Consumer<Boolean> granted) {
        check(activity, granted, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Microphone; granted tells whether it is allowed. */
    public static void checkSoundPermission(Activity activity, Consumer<Boolean> granted) {
        check(activity, granted, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * No rationale listener is set, so missing permissions are asked for directly.
     */
    private static void check(Activity activity, Consumer<Boolean> granted, String... permissions) {
        new PermissionUtils(permissions).callback(new FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                accept(granted, true);
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                accept(granted, false);
            }
        }).request(activity);
    }

    /**
     * Consumer.accept can throw a checked exception; it is rethrown unchecked to whoever delivered
     * the callback.
     */
    private static void accept(Consumer<Boolean> consumer, boolean value) {
        try {
            consumer.accept(value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        rationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        fullCallback = callback;
        return this;
    }

    /**
     * Accepted only for chaining; the callback is not kept.
     */
    public PermissionUtils theme(ThemeCallback callback) {
        return this;
    }

    public void request() {
        request(ActivityUtils.getTopActivity());
    }

    void request(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) missing.add(permission);
        }
        // If nothing is missing, the callback reports all granted. With no usable activity, every
        // missing permission is reported denied and also denied forever.
        if (missing.isEmpty() || activity == null || activity.isFinishing()) {
            finish(activity, missing);
            return;
        }
        boolean explain = false;
        // A rationale is offered when the system would explain at least one missing permission.
        for (String permission : missing) explain |= activity.shouldShowRequestPermissionRationale(permission);
        if (explain && rationaleListener != null) {
            // The listener gets null for the activity. It must call again(true) to go on asking,
            // or again(false) to report the missing ones as denied; if it calls neither, no
            // callback follows.
            rationaleListener.rationale(null, again -> {
                if (again) ask(activity, missing);
                else finish(activity, missing);
            });
        } else {
            ask(activity, missing);
        }
    }

    private void ask(Activity activity, List<String> missing) {
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        // Committed at once because requestPermissions needs a fragment that is already attached;
        // request code 1 is not checked in the result.
        activity.getFragmentManager().beginTransaction().add(fragment, "permission_request").commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    private void finish(Activity activity, List<String> denied) {
        if (fullCallback == null) return;
        // Granted is every requested name minus the denied ones, and removeAll drops every copy.
        // E.g. asking for CAMERA and RECORD_AUDIO with audio refused gives granted [CAMERA].
        List<String> granted = new ArrayList<>(Arrays.asList(permissions));
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            fullCallback.onGranted(granted);
            return;
        }
        List<String> forever = new ArrayList<>();
        for (String permission : denied) {
            // A denied permission the system would not explain again is counted as denied forever,
            // as is every denied one when there is no activity.
            if (activity == null || !activity.shouldShowRequestPermissionRationale(permission)) forever.add(permission);
        }
        fullCallback.onDenied(forever, denied);
    }

    private static String[] expand(String... names) {
        List<String> out = new ArrayList<>();
        for (String name : names) {
            // "LOCATION" becomes fine and coarse location and "STORAGE" becomes read and write
            // external storage; any other name passes through unchanged.
            if ("LOCATION".equals(name)) {
                out.add(Manifest.permission.ACCESS_FINE_LOCATION);
                out.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else if ("STORAGE".equals(name)) {
                out.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                out.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                out.add(name);
            }
        }
        return out.toArray(new String[0]);
    }

    /** Asks for the permissions and hands the answer back, then removes itself. */
    public static class RequestFragment extends Fragment {
        PermissionUtils owner;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            Activity activity = getActivity();
            // The fragment is removed before the owner check, so it goes away even without an
            // owner.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (owner == null) return;
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                // A result entry missing from a shorter results array counts as denied.
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) denied.add(asked[i]);
            }
            owner.finish(activity, denied);
        }
    }

    public interface OnRationaleListener {
        /**
         * request in this class always passes null for activity.
         */
        void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface ThemeCallback {
        void onActivityCreate(Activity activity);
    }
}
