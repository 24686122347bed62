package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * The one voice player of the app (profile voices, moment voices, chat voices): playing another
 * clip stops the current one. The listener set after a play call hears its start
 * (haveWindowPermission(true), onDuration in seconds) and its end (onStop).
 */
public class AudioUtil {
    private static final AudioUtil INSTANCE = new AudioUtil();
    private MediaPlayer player;
    private EventListener listener;

    public interface EventListener {
        void haveWindowPermission(boolean have);

        void onDuration(int duration);

        void onStop();
    }

    public static AudioUtil getInstance() {
        return INSTANCE;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void play(Context context, Uri uri) {
        if (uri != null) start(context, uri);
    }

    public void play(Context context, String url) {
        if (url != null && !url.isEmpty()) start(context, Uri.parse(url));
    }

    public void playVoice(Context context, String url) {
        play(context, url);
    }

    public void playLocal(Context context, String path) {
        if (path != null) start(context, Uri.fromFile(new java.io.File(path)));
    }

    /** Stops the current clip; its listener hears onStop. */
    public void stop() {
        if (player == null) return;
        player.release();
        player = null;
        EventListener l = listener;
        listener = null;
        if (l != null) l.onStop();
    }

    private void start(Context context, Uri uri) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            if (player != p) return;
            p.start();
            if (listener != null) {
                listener.haveWindowPermission(true);
                listener.onDuration(p.getDuration() / 1000);
            }
        });
        mp.setOnCompletionListener(p -> {
            if (player == p) stop();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (player == p) stop();
            return true;
        });
        try {
            mp.setDataSource(context.getApplicationContext(), uri);
            mp.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }
}
