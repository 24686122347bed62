/*
 * Lets the user change their nickname and avatar. init fills the fields from the stored own info.
 * A tap on the head image opens a one-image picker, and onActivityResult sends the chosen path to
 * a crop page and then shows the cropped result. The avatar field always holds the current path,
 * starting from the stored value. Saving posts nick and avatar through the static save helper,
 * which stores the returned info and closes the page.
 */
package com.pelsalio.moyuapp.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.cropimage.SingleCropActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.common.TitleActivity;
import com.pelsalio.moyuapp.utils.GlideLoader;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;

/**
 * Editing my profile: the nick and the avatar, picked and cropped as the completion wizard does.
 */
public class UserEditInfoActivity extends TitleActivity {
    /**
     * Request code that tells the picker's result apart from the cropper's result in
     * onActivityResult.
     */
    private static final int REQUEST_HEAD = 101;
    private ImageView ivHead;
    private EditText edtNick;
    /**
     * Starts as the stored avatar and is replaced by the cropped image path. Save sends it as it
     * stands, so an unchanged avatar is sent again as the stored value.
     */
    private String avatar;

    @Override
    protected String getTitleText() {
        return "编辑资料";
    }

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, UserEditInfoActivity.class));
    }

    @Override
    protected void init() {
        super.init();
        getLayoutInflater().inflate(R.layout.activity_user_edit_info, getBody());
        ivHead = findViewById(R.id.iv_head);
        edtNick = findViewById(R.id.edt_nick);
        LoginBean.UserInfoBean me = Shareds.getInstance().getMyInfo();
        // With no stored info the nick field stays empty and avatar stays null, which the save
        // action turns into an empty string.
        if (me != null) {
            edtNick.setText(me.getNick_name());
            avatar = me.getAvatar();
            ImageLoadeUtils.loadImage(this, avatar, ivHead);
        }
        // Single type with a max count of 1 means the result list holds one image, which
        // onActivityResult reads at index 0.
        ivHead.setOnClickListener(v -> ImagePicker.getInstance().setTitle("头像").showCamera(true).showImage(true).showVideo(false)
                .setSingleType(true).setMaxCount(1).setImageLoader(new GlideLoader()).start(this, REQUEST_HEAD));
        setAction("保存", v -> {
            String nick = edtNick.getText().toString().trim();
            // The nick is trimmed first, so one made only of spaces counts as empty and nothing is
            // sent.
            if (TextUtils.isEmpty(nick)) {
                ToastUtil.showToast("请输入昵称");
                return;
            }
            // Arguments go as name/value pairs in this order.
            save(this, "nick_name", nick, "avatar", avatar == null ? "" : avatar);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two steps: the picker's result (RESULT_OK) opens the crop page, and the crop page's own
        // request and result codes then set the avatar.
        if (requestCode == REQUEST_HEAD && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, SingleCropActivity.class);
            intent.putExtra(SingleCropActivity.PATH, data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES).get(0));
            startActivityForResult(intent, SingleCropActivity.REQUESTCODE);
        } else if (requestCode == SingleCropActivity.REQUESTCODE && resultCode == SingleCropActivity.RESULTTCODE) {
            avatar = data.getStringExtra(SingleCropActivity.PATH);
            ImageLoadeUtils.loadImage(this, avatar, ivHead);
        }
    }

    /** Sends my changed fields (name, value, ...) to EDIT_USER_INFO, keeps the answer as my info and closes the page. */
    public static void save(Activity page, String... fields) {
        PostRequest<LzyResponse<LoginBean.UserInfoBean>> request = OkGo.post(ApiPaths.EDIT_USER_INFO);
        // Fields are read in pairs, an even index for the name and the next for its value. For
        // example ("nick_name", "A", "avatar", "") sends two params. An odd count would read past
        // the end.
        for (int i = 0; i < fields.length; i += 2) request.params(fields[i], fields[i + 1]);
        // Tagging the request with the page lets OkGo cancel it by that tag.
        request.tag(page).execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                // The returned user is stored before the page closes, so later reads of my info
                // see the saved values.
                Shareds.getInstance().setMyInfo(response.body().data);
                ToastUtil.showToast("保存成功");
                page.finish();
            }
        });
    }
}
