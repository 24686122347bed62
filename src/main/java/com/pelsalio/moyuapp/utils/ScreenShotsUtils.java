/*
 * Draws the view into an ARGB bitmap of its current size and inserts it into MediaStore images
 * with a time-stamped title. It then shows a toast for success, or for failure when the insert
 * returns null.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

/** Saves a view as a picture in the gallery. */
public class ScreenShotsUtils {

    public static void screenShots(Context context, View view) {
        // A view not yet laid out is skipped, because createBitmap rejects a zero width or height.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "screenshot_" + System.currentTimeMillis(), null);
        ToastUtil.showToast(uri != null ? "已保存到相册" : "保存失败");
    }
}
