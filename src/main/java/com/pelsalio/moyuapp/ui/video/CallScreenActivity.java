package com.pelsalio.moyuapp.ui.video;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/**
 * The screen of a call: the other side's avatar and name, the call state and a hang-up button. It
 * waits for the other side to join the call's channel (CallManager calls onConnected), then counts
 * the call time. Leaving the screen ends the call.
 */
public abstract class CallScreenActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView tvState;
    private int seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tvState.setText(String.format("通话中 %02d:%02d", seconds / 60, seconds % 60));
            seconds++;
            handler.postDelayed(this, 1000);
        }
    };

    protected abstract int getCallType();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_screen;
    }

    @Override
    protected void init() {
        CallManager manager = CallManager.getInstance();
        manager.invite(getCallType());
        manager.setCallScreen(this);
        ((TextView) findViewById(R.id.tv_call_name)).setText(manager.getToNick());
        if (!TextUtils.isEmpty(manager.getToAvatar())) {
            ImageLoadeUtils.loadImage(this, manager.getToAvatar(), (ImageView) findViewById(R.id.iv_call_head));
        }
        tvState = findViewById(R.id.tv_call_state);
        findViewById(R.id.tv_hang_up).setOnClickListener(v -> manager.hangUp());
        if (manager.getCallState() == 1) {
            tick.run();
        } else {
            tvState.setText("正在等待对方接听…");
        }
    }

    /** The other side has joined: the call time starts. */
    public void onConnected() {
        handler.removeCallbacks(tick);
        tick.run();
    }

    @Override
    public void onBackPressed() {
        CallManager.getInstance().hangUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (CallManager.getInstance().getCallScreen() == this) CallManager.getInstance().hangUp();
    }
}
