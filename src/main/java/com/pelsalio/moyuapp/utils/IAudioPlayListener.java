package com.pelsalio.moyuapp.utils;

import android.net.Uri;

/** Playback events of AudioPlayManager, each with the played uri. */
public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onPause(Uri uri);

    void onComplete(Uri uri);
}
