package com.pelsalio.moyuapp.ui.yellow.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;

/**
 * Publishing a moment: words with pictures, a voice or a video.
 */
public class SweetPublishDynamicActivity extends BaseActivity {
    RecyclerView rv_image;
    LinearLayout llSound, llVideo, llImage;
    ImageView iv_voice_bg, iv_remove_voice, iv_close;
    TextView tv_time, tv_publish;
    Group gp_voice;
    LineWaveVoiceView lvv;
    EditText edt_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweet_publish_dynamic;
    }

    @Override
    protected void init() {
        iv_close.setOnClickListener(v -> finish());
    }
}
