/*
 * Plays one sound at a time from a Uri with a MediaPlayer kept in the singleton. Starting a new
 * sound releases the previous player without notifying that player's listener. The new player is
 * prepared asynchronously and starts once it is ready. The listener hears onStart when playback
 * begins, onComplete at the end, and onStop on an error or a failed setup; the player is released
 * in each of those end cases.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/** Plays one sound at a time (e.g. a message tone) and reports it to an IAudioPlayListener. */
public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        if (player != null) {
            player.release();
            player = null;
        }
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            p.start();
            if (listener != null) listener.onStart(uri);
        });
        mp.setOnCompletionListener(p -> {
            release(p);
            if (listener != null) listener.onComplete(uri);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            release(p);
            if (listener != null) listener.onStop(uri);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            // The application context is used so the player holds no reference to the calling
            // screen.
            mp.setDataSource(context.getApplicationContext(), uri);
            mp.prepareAsync();
        } catch (Exception e) {
            release(mp);
            if (listener != null) listener.onStop(uri);
        }
    }

    private void release(MediaPlayer mp) {
        mp.release();
        // The field is cleared only if it still points at this player, so an old player that
        // finishes late cannot drop a newer one.
        if (player == mp) player = null;
    }
}
