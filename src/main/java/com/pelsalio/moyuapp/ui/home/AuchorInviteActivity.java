/*
 * Shows the user's invite link as a QR code, with the invite code printed below it. init fires a
 * request with no parameters. On success it stores the link in url, renders it with createZxing
 * and sets the code text. The save button passes the mLlCenter layout to ScreenShotsUtils.
 */
package com.pelsalio.moyuapp.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.common.ZxingBitmapUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.home.InviteInfoBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.ScreenShotsUtils;
import com.pelsalio.moyuapp.utils.StatusBarUtils;

import f.m.b.a;

/**
 *  主播邀请
 */
public class AuchorInviteActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.iv_zxing)
    ImageView mIvZxing;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    /**
     * Null until the request succeeds. createZxing reads it, so it must be set before that call.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auchor_invite;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        getData();
    }

    private void getData() {
        OkGo.<LzyResponse<InviteInfoBean>>post(ApiPaths.INVITE_INFO).tag(this).execute(new JsonCallback<LzyResponse<InviteInfoBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<InviteInfoBean>> response) {

                // Only a missing response or missing data is checked; the body itself is assumed
                // present.
                if(response == null || response.body().data == null) return;
                // Skip the view updates if the activity is finishing or already destroyed by the
                // time the response arrives.
                if (mContext != null&&!mContext.isFinishing()&&!isDestroyed()){
                    InviteInfoBean info = response.body().data;

                    url = info.getInvite_link();
                    createZxing();

                    mTvCode.setText("邀请码:"+info.getInvite_code());
                }
            }
        });
    }

    /**
     * 生成二维码
     */
    private void createZxing() {

        // An empty or null link leaves the QR image as it is.
        if (TextUtils.isEmpty(url)){
            return;
        }
        // Any exception from generating the code is caught and logged, so the screen stays open
        // and simply shows no QR image.
        try {
            Bitmap bitmap = ZxingBitmapUtils.create2DCode(url);
            mIvZxing.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            a.d("  Exception = "+ e.toString());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                ScreenShotsUtils.screenShots(mContext,mLlCenter);

                break;

            default:
                break;
        }
    }

    /***
     * 跳转到主播邀请
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(),
                AuchorInviteActivity.class);
        // Starting from the application context needs NEW_TASK, because there is no Activity task
        // to join.
        intent .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }
}
