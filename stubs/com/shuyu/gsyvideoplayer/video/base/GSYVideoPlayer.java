// Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer (GSYVideoPlayer): a FrameLayout
// that inflates its subclass's layout and plays the url given to setUp with the platform
// MediaPlayer, on a TextureView put into the layout's surface_container. The layout's start view
// starts, pauses and resumes; its thumb is shown while no video is on screen. Views are found by
// the GSY id names in the app's resources. One player plays at a time (GSYVideoManager).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * Only these states are ever set in this stub, so no buffering state occurs, unlike
     * GSYVideoPlayer, which also has CURRENT_STATE_PLAYING_BUFFERING_START (3) for stalls during
     * play.
     */
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected View mStartButton;
    protected View mThumbImageViewLayout;
    protected ViewGroup mTextureViewContainer;
    private MediaPlayer mMediaPlayer;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, getLayoutId(), this);
        mStartButton = findByName("start");
        mThumbImageViewLayout = findByName("thumb");
        View container = findByName("surface_container");
        mTextureViewContainer = container instanceof ViewGroup ? (ViewGroup) container : null;
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStart());
        }
    }

    public abstract int getLayoutId();

    private View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** Takes the url for the next start; a player that was playing another url is reset first. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored in this stub, so the url is always streamed directly, unlike
        // GSYVideoPlayer, which can play through a local cache proxy when it is true.
        if (mCurrentState != CURRENT_STATE_NORMAL && !TextUtils.equals(url, mUrl)) {
            release();
        }
        mUrl = url;
        mTitle = title;
        return true;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            mMediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    /** Prepares the url and plays it once prepared; failures end in CURRENT_STATE_ERROR. */
    public void startPlayLogic() {
        release();
        GSYVideoManager.instance().setCurrentPlayer(this);
        if (TextUtils.isEmpty(mUrl)) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        setState(CURRENT_STATE_PREPAREING);
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            mp.start();
            setState(CURRENT_STATE_PLAYING);
        });
        player.setOnCompletionListener(mp -> setState(CURRENT_STATE_AUTO_COMPLETE));
        player.setOnErrorListener((mp, what, extra) -> {
            setState(CURRENT_STATE_ERROR);
            return true;
        });
        try {
            player.setDataSource(mUrl);
            player.prepareAsync();
        } catch (Exception e) {
            player.release();
            mMediaPlayer = null;
            setState(CURRENT_STATE_ERROR);
            return;
        }
        if (mTextureViewContainer != null) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    if (mMediaPlayer == player) {
                        player.setSurface(new Surface(surface));
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
            mTextureViewContainer.addView(textureView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Stops playback, drops the video surface and goes back to CURRENT_STATE_NORMAL. */
    public void release() {
        if (GSYVideoManager.instance().getCurrentPlayer() == this) {
            GSYVideoManager.instance().setCurrentPlayer(null);
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.removeAllViews();
        }
        setState(CURRENT_STATE_NORMAL);
    }

    protected void setState(int state) {
        mCurrentState = state;
        if (mThumbImageViewLayout != null) {
            boolean showing = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
            mThumbImageViewLayout.setVisibility(showing ? GONE : VISIBLE);
        }
    }
}
