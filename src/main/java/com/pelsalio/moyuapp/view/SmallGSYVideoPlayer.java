package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The moment detail's small video player: the same player as the feed's.
 */
public class SmallGSYVideoPlayer extends SweetSmallGSYVideoPlayer {

    public SmallGSYVideoPlayer(Context context) {
        super(context);
    }

    public SmallGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
