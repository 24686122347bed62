/*
 * Plays one audio file at a time through a single shared MediaPlayer, set up and prepared
 * synchronously in play(). A main-thread Runnable counts whole seconds from the start and reports
 * them to the listener. Completion, a player error or a failed setup all run empty() first, then
 * tell the listener; empty() is the one place that cancels the counter and releases the player.
 */
package com.pelsalio.moyuapp.utils.mediaRecorderUtil;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/** Plays a recorded voice file for review, reporting each elapsed second and the end. */
public class MediaPlayerUtils {
    private static final MediaPlayerUtils INSTANCE = new MediaPlayerUtils();
    /**
     * The counter runs on the main looper, so listener callbacks arrive on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private OnMediaPlayerUtilsInterfa listener;
    private int seconds;

    public interface OnMediaPlayerUtilsInterfa {
        void onMediaPlayerError();

        void onMediaPlayerOk();

        void onMediaPlayerTime(int time);
    }

    /**
     * Reposts itself every second until empty() removes it; nothing in here stops it at the end of
     * the file.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            if (listener != null) listener.onMediaPlayerTime(seconds);
            handler.postDelayed(this, 1000);
        }
    };

    public static MediaPlayerUtils getMediaPlayerUtils() {
        return INSTANCE;
    }

    public void setOnMediaPlayerUtilsInterfa(OnMediaPlayerUtilsInterfa listener) {
        this.listener = listener;
    }

    public void play(Context context, String path) {
        // Ends any earlier playback first, without callbacks, so two players never run together.
        empty();
        if (path == null) {
            if (listener != null) listener.onMediaPlayerError();
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnCompletionListener(p -> {
            empty();
            if (listener != null) listener.onMediaPlayerOk();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            empty();
            if (listener != null) listener.onMediaPlayerError();
            // Returning true marks the error as handled, so the completion listener does not also
            // fire.
            return true;
        });
        try {
            mp.setDataSource(path);
            // prepare() blocks until the file is ready; a missing or unreadable file throws and
            // lands in the catch below.
            mp.prepare();
            mp.start();
            // Counting restarts from 0 after start(), so the first tick a second later reports 1.
            seconds = 0;
            handler.postDelayed(tick, 1000);
        } catch (Exception e) {
            empty();
            if (listener != null) listener.onMediaPlayerError();
        }
    }

    /** Stops playing; the listener hears the end as after a complete play. */
    public void stop() {
        // Taken before empty() clears the player, so onMediaPlayerOk fires only when something was
        // playing.
        boolean playing = player != null;
        empty();
        if (playing && listener != null) listener.onMediaPlayerOk();
    }

    /** Stops and frees the player without telling anyone. */
    public void empty() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
