/*
 * Shared static state ties the steps together. load records the latest key per view in WANTED and
 * checks the LRU cache; on a miss it hands fetch (and round for the rounded and circle shapes) to
 * a three-thread pool. The result is cached and posted to the main looper, which sets it only if
 * the view still wants that key. A cache hit sets the bitmap directly on the calling thread.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images into ImageViews: a url is fetched with OkHttp on a background thread (a local path
 * is read from its file), decoded with BitmapFactory, optionally rounded, and set on the main
 * thread. An empty url or a failure leaves the view as it is. A view re-used for another url before
 * the first one arrives shows only the last one asked for.
 */
public class ImageLoadeUtils {
    /**
     * Longest side allowed after decoding; fetch doubles the sample size until the image fits,
     * e.g. 4000x3000 goes 1, 2, 4 and decodes at about 1000x750.
     */
    private static final int MAX_SIDE = 1080;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Latest key wanted by each view, with weak keys so this map does not keep a discarded view
     * reachable; every access locks the map itself.
     */
    private static final Map<ImageView, String> WANTED = new WeakHashMap<>();
    /**
     * Holds up to 16 MiB of decoded bitmaps, measured by byte count; the key holds the corner too,
     * so one url in plain, rounded and circle form is cached three times.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static void loadImage(String url, ImageView view) {
        load(url, view, 0);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(url, view, 0);
    }

    /**
     * Dropping the wanted key cancels a pending url load for this view, so a late download cannot
     * overwrite the resource image.
     */
    public static void loadImage(Context context, int resId, ImageView view) {
        synchronized (WANTED) {
            WANTED.remove(view);
        }
        view.setImageResource(resId);
    }

    public static void loadLocalityImageCenterCrop(Context context, String path, ImageView view) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        load(path, view, 0);
    }

    /** Corners rounded by radius dp. */
    public static void loadCornerImage(Context context, String url, int radius, ImageView view) {
        // At least 1 px, so a radius that rounds to 0 px, or a negative one, still takes the
        // rounded path instead of meaning "as it is".
        load(url, view, Math.max(1, ScreenUtils.dip2px(view.getContext(), radius)));
    }

    /** Cropped to a circle. */
    public static void loadOvalImage(Context context, String url, ImageView view) {
        load(url, view, -1);
    }

    /** corner 0: as it is; above 0: rounded corners of that many px; -1: circle. */
    private static void load(String url, ImageView view, int corner) {
        // For an empty url this returns before WANTED is touched, so an earlier pending load for
        // the same view can still land.
        if (view == null || TextUtils.isEmpty(url)) return;
        // E.g. "a.jpg#0" for the plain image and "a.jpg#-1" for its circle.
        String key = url + "#" + corner;
        synchronized (WANTED) {
            WANTED.put(view, key);
        }
        Bitmap cached = CACHE.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        POOL.execute(() -> {
            // If fetch fails, round receives null and returns null, so both shapes fail the same
            // way.
            Bitmap bitmap = corner == 0 ? fetch(url) : round(fetch(url), corner);
            // A failure is neither cached nor cleared from WANTED, so a later call for the same
            // url tries again.
            if (bitmap == null) return;
            CACHE.put(key, bitmap);
            MAIN.post(() -> {
                synchronized (WANTED) {
                    // A result whose view has since asked for another key is dropped here, but it
                    // stays cached for a later request with that key.
                    if (!key.equals(WANTED.get(view))) return;
                    WANTED.remove(view);
                }
                view.setImageBitmap(bitmap);
            });
        });
    }

    private static Bitmap fetch(String url) {
        try {
            byte[] bytes;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) return null;
                    bytes = response.body().bytes();
                }
            } else {
                File file = new File(url.startsWith("file://") ? url.substring(7) : url);
                if (!file.isFile()) return null;
                bytes = java.nio.file.Files.readAllBytes(file.toPath());
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = 1;
            // Bytes that are not an image leave outWidth and outHeight at -1, so the loop does not
            // run and the second decode returns null.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap round(Bitmap source, int corner) {
        if (source == null) return null;
        int w = source.getWidth(), h = source.getHeight();
        int size = Math.min(w, h);
        // A circle is drawn on a square of the shorter side; rounded corners keep the full size.
        Bitmap out = corner < 0 ? Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(out);
        if (corner < 0) {
            // Shifts the drawing so the centred square of the source lands on the output. E.g.
            // 300x200 gives size 200 and a shift of -50 in x; the oval spans x 50..250 of the
            // source, which is 0..200 in the output.
            canvas.translate(-(w - size) / 2f, -(h - size) / 2f);
            canvas.drawOval(new RectF((w - size) / 2f, (h - size) / 2f, (w + size) / 2f, (h + size) / 2f), paint);
        } else {
            // The corner value is used as both radii, in px.
            canvas.drawRoundRect(new RectF(0, 0, w, h), corner, corner, paint);
        }
        return out;
    }
}
