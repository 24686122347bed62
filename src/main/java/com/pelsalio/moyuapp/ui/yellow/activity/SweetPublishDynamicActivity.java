/*
 * Publishes a moment made of text and photos. Tapping the image row opens ImagePicker for as many
 * photos as remain out of nine. onActivityResult appends the chosen paths and shows them in a
 * three-column grid. publish posts the trimmed text and the comma-joined paths to MOMENT_PUBLISH
 * and refuses when both are empty. The publish button stays disabled until the request fails; on
 * success the screen closes.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.yellow.adapter.moment.SweetMomentPhotoAdapter;
import com.pelsalio.moyuapp.utils.GlideLoader;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;

import java.util.ArrayList;

/**
 * Publishing a moment: words with up to nine picked photos, sent to MOMENT_PUBLISH. A moment with
 * neither is refused.
 */
public class SweetPublishDynamicActivity extends BaseActivity {
    /**
     * onActivityResult matches this code, so only results from the picker touch the photo list.
     */
    private static final int REQUEST_IMAGES = 101;
    /**
     * Checked before the picker opens and used to size the picker's remaining quota.
     */
    private static final int MAX_IMAGES = 9;
    RecyclerView rv_image;
    LinearLayout llSound, llVideo, llImage;
    ImageView iv_voice_bg, iv_remove_voice, iv_close;
    TextView tv_time, tv_publish;
    Group gp_voice;
    LineWaveVoiceView lvv;
    EditText edt_content;
    /**
     * Paths of every photo picked so far, in pick order. The list only grows, and it is both what
     * the grid shows and what publish sends.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private SweetMomentPhotoAdapter imageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweet_publish_dynamic;
    }

    @Override
    protected void init() {
        gp_voice.setVisibility(View.GONE);
        imageAdapter = new SweetMomentPhotoAdapter(mContext);
        rv_image.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_image.setAdapter(imageAdapter);
        iv_close.setOnClickListener(v -> finish());
        llImage.setOnClickListener(v -> {
            if (images.size() >= MAX_IMAGES) {
                ToastUtil.showToast("最多选择" + MAX_IMAGES + "张图片");
                return;
            }
            // The picker is asked only for what is left. For example, with 4 photos already picked
            // it allows 5 more, so one pick cannot take the total past nine.
            ImagePicker.getInstance().setTitle("图片").showCamera(true).showImage(true).showVideo(false)
                    .setSingleType(true).setMaxCount(MAX_IMAGES - images.size())
                    .setImageLoader(new GlideLoader()).start(this, REQUEST_IMAGES);
        });
        tv_publish.setOnClickListener(v -> publish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGES && resultCode == RESULT_OK && data != null) {
            ArrayList<String> chosen = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES);
            // A result without the extra adds nothing, but the grid is still refreshed with the
            // current list.
            if (chosen != null) images.addAll(chosen);
            imageAdapter.updateItems(images);
        }
    }

    private void publish() {
        // Trimmed so that text made only of spaces counts as empty.
        String words = edt_content.getText().toString().trim();
        if (TextUtils.isEmpty(words) && images.isEmpty()) {
            ToastUtil.showToast("说点什么或添加图片吧~");
            return;
        }
        // The button is disabled before the request so a second tap cannot post the same moment
        // twice. Only the error path turns it back on.
        tv_publish.setEnabled(false);
        // TextUtils.join sends an empty photo list as an empty string. tag(this) files the request
        // under this activity in OkGo.
        OkGo.<LzyResponse<Object>>post(ApiPaths.MOMENT_PUBLISH)
                .params("words", words)
                .params("images", TextUtils.join(",", images))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        ToastUtil.showToast("发布成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        // super.onError runs the shared JsonCallback handling first. The button is
                        // then re-enabled so the user can retry.
                        super.onError(response);
                        tv_publish.setEnabled(true);
                    }
                });
    }
}
