/*
 * Prefills the nick name from the stored user info, opens ImagePicker from the avatar view, and
 * receives the chosen avatar as an EventBus event. complete() then posts gender, nick and avatar
 * to FIX_PROFILE. The gender comes from LoginDataManager, where the earlier step put it, and in
 * this fragment only onHeadEvent sets the avatar. On success the returned user replaces the stored
 * info, a CompleteStepEvent is posted, the main screen opens and the hosting activity finishes.
 */
package com.pelsalio.moyuapp.ui.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.event.CompleteStepEvent;
import com.pelsalio.moyuapp.event.CompleteUserHeadEvent;
import com.pelsalio.moyuapp.ui.login.LoginDataManager;
import com.pelsalio.moyuapp.ui.login.TianLoginCompleteInfoActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.utils.GlideLoader;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile completion, step 2: avatar and nick name. The avatar is picked and cropped by the
 * activity, which posts CompleteUserHeadEvent. "Done" sends the profile (FIX_PROFILE), gives the
 * user id back that the wizard cleared and opens the main screen.
 */
public class TianLoginCompleteOtherFragment extends Fragment {
    private ImageView ivHead;
    private EditText edtNick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_complete_other, container, false);
        ivHead = view.findViewById(R.id.iv_head);
        edtNick = view.findViewById(R.id.edt_nick);
        LoginBean.UserInfoBean me = Shareds.getInstance().getMyInfo();
        // The stored nick name is offered only when user info is saved and the field is still
        // empty.
        if (me != null && TextUtils.isEmpty(edtNick.getText())) edtNick.setText(me.getNick_name());
        // The picker is started on the activity with the activity's request code, so the result
        // goes to the activity, not to this fragment. It allows one image from gallery or camera
        // and no videos.
        ivHead.setOnClickListener(v -> ImagePicker.getInstance()
                .setTitle("头像")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(1)
                .setImageLoader(new GlideLoader())
                .start(getActivity(), TianLoginCompleteInfoActivity.REQUEST_CODE_CHOOSE_MORE));
        view.findViewById(R.id.tv_complete).setOnClickListener(v -> complete());
        // Registering here pairs with unregistering in onDestroyView, so head events arrive only
        // while the view exists and ivHead is usable.
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadEvent(CompleteUserHeadEvent event) {
        // The path is stored before it is displayed, so complete() sends it even if the image
        // fails to load.
        LoginDataManager.getInstance().setAvatar(event.getAvatar());
        ImageLoadeUtils.loadImage(getActivity(), event.getAvatar(), ivHead);
    }

    private void complete() {
        // The text is trimmed, so a nick of only spaces counts as empty and is refused with a
        // toast.
        String nick = edtNick.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        LoginDataManager data = LoginDataManager.getInstance();
        data.setNickName(nick);
        // Gender goes as text and is -1 if it was never chosen. A missing avatar goes as an empty
        // string, so the parameter is always present.
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiPaths.FIX_PROFILE)
                .params("gender", String.valueOf(data.getGender()))
                .params("nick_name", nick)
                .params("avatar", data.getAvatar() == null ? "" : data.getAvatar())
                .tag(getActivity())
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        LoginBean.UserInfoBean me = response.body().data;
                        // The server's copy of the user replaces the stored info, and its user id
                        // is stored right after.
                        Shareds.getInstance().setMyInfo(me);
                        Shareds.getInstance().setUserId(me.getUser_id());
                        // This is the same event the gender step posts to move on.
                        EventBus.getDefault().post(new CompleteStepEvent());
                        MainActivity.toActivity();
                        // getActivity is null once the fragment is detached, for example when the
                        // reply comes after the user left; then only the main screen opens.
                        if (getActivity() != null) getActivity().finish();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops the bus from calling onHeadEvent on a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
