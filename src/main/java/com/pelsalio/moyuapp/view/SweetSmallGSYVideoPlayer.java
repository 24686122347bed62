package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.Locale;

/**
 * The small video player of feed and praise rows (layout item_sweet_video_play_small). Its size
 * follows the video's aspect ratio within a 200dp square, and the total view shows the duration.
 */
public class SweetSmallGSYVideoPlayer extends GSYVideoPlayer {

    private static final int MAX_SIDE_DP = 200;

    public SweetSmallGSYVideoPlayer(Context context) {
        super(context);
    }

    public SweetSmallGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sweet_video_play_small;
    }

    /** Sizes the player to the video's width:height, its longer side 200dp; unknown sizes give a square. */
    public void setParams(int videoWidth, int videoHeight) {
        int max = Math.round(MAX_SIDE_DP * getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(max, max);
        }
        if (videoWidth <= 0 || videoHeight <= 0) {
            params.width = max;
            params.height = max;
        } else if (videoWidth >= videoHeight) {
            params.width = max;
            params.height = max * videoHeight / videoWidth;
        } else {
            params.width = max * videoWidth / videoHeight;
            params.height = max;
        }
        setLayoutParams(params);
    }

    /** Shows the duration, in seconds, as mm:ss. */
    public void setDuration(int seconds) {
        TextView total = findViewById(R.id.total);
        if (total != null) {
            total.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
