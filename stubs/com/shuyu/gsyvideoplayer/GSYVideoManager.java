// Stand-in for GSYVideoPlayer (GSYVideoManager): remembers the player that plays now and its list
// position and tag; releaseAllVideos stops it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYVideoPlayer currentPlayer;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(GSYVideoPlayer player) {
        currentPlayer = player;
    }

    /** -22 while nothing plays, as in the library. */
    public int getPlayPosition() {
        return currentPlayer == null ? -22 : currentPlayer.getPlayPosition();
    }

    public String getPlayTag() {
        return currentPlayer == null ? "" : currentPlayer.getPlayTag();
    }

    public static void releaseAllVideos() {
        if (INSTANCE.currentPlayer != null) INSTANCE.currentPlayer.release();
        INSTANCE.currentPlayer = null;
    }
}
