// Stand-in for the ZXing QR helper (ZxingBitmapUtils): no QR encoder here; the bitmap is a white,
// framed square with the encoded text written in it.
package com.google.zxing.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ZxingBitmapUtils {
    private static final int SIZE = 400;

    public static Bitmap create2DCode(String text) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(16);
        canvas.drawRect(8, 8, SIZE - 8, SIZE - 8, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(24);
        int perLine = 24, y = 60;
        for (int i = 0; i < text.length() && y < SIZE - 30; i += perLine, y += 32) {
            canvas.drawText(text, i, Math.min(text.length(), i + perLine), 30, y, paint);
        }
        return bitmap;
    }
}
