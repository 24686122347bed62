/*
 * Owns one MediaRecorder and a main-thread tick for a single take at a time. init supplies the
 * folder and name prefix and must come before startRecord, which makes the folder, names a new
 * file and starts both recorder and tick. The tick counter also decides in pauseRecord whether the
 * take is long enough to keep. release() is the one call that cancels the tick and frees the
 * recorder; startRecord and pauseRecord both go through it.
 */
package com.pelsalio.moyuapp.utils.mediaRecorderUtil;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Records voice into an AMR file (dir/prefix + time + ".amr"), up to 120 s. While recording it
 * reports every 100 ms (onMediaRecorder100Time, 0..1200) and every second (onMediaRecorderTime);
 * at the limit it calls onMediaRecorderLengthTime. pauseRecord ends the take; saveRecord hands the
 * file to onMediaRecorderOK.
 */
public class MediaRecorderUtilsAmr {
    /**
     * 1200 ticks of 100 ms each make the 120 s limit.
     */
    private static final int MAX_TICKS = 1200;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dir;
    private String prefix;
    private File file;
    private MediaRecorder recorder;
    private OnMediaRecorderDisposeInterfa listener;
    private int ticks;

    public interface OnMediaRecorderDisposeInterfa {
        void onMediaRecorderOK(File file);

        void onMediaRecorderLengthTime(boolean data);

        void onMediaRecorder100Time(int time);

        void onMediaRecorderTime(int time);

        void onMediaRecorderError();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticks++;
            if (listener == null) return;
            listener.onMediaRecorder100Time(ticks);
            // Every tenth tick is a whole second; tick 30 reports 3.
            if (ticks % 10 == 0) listener.onMediaRecorderTime(ticks / 10);
            // At the limit the tick stops rescheduling, but the recorder keeps running until
            // pauseRecord or release.
            if (ticks >= MAX_TICKS) {
                listener.onMediaRecorderLengthTime(true);
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    public MediaRecorderUtilsAmr init(String dir, String fileName) {
        this.dir = dir;
        this.prefix = fileName;
        return this;
    }

    public MediaRecorderUtilsAmr setOnMediaRecorderDisposeInterfa(OnMediaRecorderDisposeInterfa listener) {
        this.listener = listener;
        return this;
    }

    public void startRecord(Context context) {
        // Stops any earlier take's recorder and tick before a new file is made.
        release();
        File folder = new File(dir);
        folder.mkdirs();
        // The current time in milliseconds makes each take's name differ from the last.
        file = new File(folder, prefix + System.currentTimeMillis() + ".amr");
        ticks = 0;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
            // The first tick comes 100 ms after start, so ticks counts elapsed tenths of a second.
            handler.postDelayed(tick, 100);
        } catch (Exception e) {
            // A failed setup frees the recorder and stops the tick before the listener hears the
            // error.
            release();
            if (listener != null) listener.onMediaRecorderError();
        }
    }

    /** Ends the take; true when at least one second was recorded, else the file is dropped. */
    public boolean pauseRecord() {
        if (recorder == null) return false;
        // Ten ticks make one second; a take stopped at 9 ticks (0.9 s) is dropped.
        boolean kept = ticks >= 10;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // A stop that throws also drops the take.
            kept = false;
        }
        release();
        // A dropped take's file is deleted, so saveRecord later finds nothing to hand on.
        if (!kept && file != null) file.delete();
        return kept;
    }

    public void saveRecord() {
        // Hands on the file only while it still exists on disk, so after a dropped take the
        // listener hears nothing.
        if (file != null && file.exists() && listener != null) listener.onMediaRecorderOK(file);
    }

    public void release() {
        handler.removeCallbacks(tick);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
