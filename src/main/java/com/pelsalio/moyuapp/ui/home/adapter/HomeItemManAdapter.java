/*
 * Fills the rows of the home user list from ItemUserInfoBean data and turns taps on each row into
 * one of four actions: opening the profile, sending a greeting request that then opens a chat,
 * opening a chat directly, or placing a video call. onBindViewHolder fills a HomeListHolder from
 * mDatas and wires click listeners that capture the bean and its bound position. The greeting path
 * posts to ApiPaths.START_CHAT. On success it sets the bean's chat_type to 1 and refreshes the
 * row, so the chat icon replaces the greeting icon, then opens ChatActivity. The video path runs
 * in a fixed order: a click gate, CallManager's call-state check, the video permission check, then
 * a post to ApiPaths.VIDEO_CALL whose server error code picks a dialog.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.bean.home.StartChatBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.HintDialog;
import com.pelsalio.moyuapp.eventbean.ChatAutoBean;
import com.pelsalio.moyuapp.call.AppConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.message.activity.SayHelloSettingActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.PayMoneyActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;

import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

/**
 * Adapter over ItemUserInfoBean items with a single row type inflated from item_home_list_man.
 */
public class HomeItemManAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {

    /**
     * Kept beside the inherited context because PermissionUtils.checkVideoPermission in
     * startCallVideo is given this FragmentActivity.
     */
    private FragmentActivity mActivity;

    public HomeItemManAdapter(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Gender is read once here and passed to setLevel, where it only chooses the prefix of the
        // level label.
        final ItemUserInfoBean bean = mDatas.get(position);
        int gender = bean.getGender();
        // Only HomeListHolder rows are filled; any other holder passed in is left as it is.
        if (holder instanceof HomeListHolder) {
            HomeListHolder homeHolder = ((HomeListHolder) holder);

            // The rounded load with radius 8 runs only when the avatar string is non-empty; an
            // empty one shows the layout's placeholder.
            if (!TextUtils.isEmpty(bean.getAvatar())){
                ImageLoadeUtils.loadCornerImage(mContext, bean.getAvatar(), 8, homeHolder.iv_head);
            } else {
                ImageLoadeUtils.loadImage(mContext, R.mipmap.icon_normal_bg, homeHolder.iv_head);
            }

            homeHolder.tvName.setText(bean.getNick_name());
            homeHolder.tvCity.setText(bean.getCity());

            // GONE rather than INVISIBLE, so an empty online time takes no space in the row.
            if (!TextUtils.isEmpty(bean.getOnline_time())) {
                homeHolder.tvOnlineTime.setVisibility(View.VISIBLE);
                homeHolder.tvOnlineTime.setText(bean.getOnline_time());
            } else {
                homeHolder.tvOnlineTime.setVisibility(View.GONE);
            }

            // Only an online_status of exactly 1 shows the indicator; every other value hides it.
            // The age text is the number plus a suffix, e.g. age 23 gives "23岁".
            homeHolder.vOnline.setVisibility(bean.getOnline_status() == 1 ? View.VISIBLE : View.GONE);
            homeHolder.tvAge.setText(bean.getAge() + "岁");
            homeHolder.flRealMan.setVisibility(bean.getReal_avatar() == 1 ? View.VISIBLE : View.GONE);

            // The separator line follows the city text, so an empty city leaves no divider beside
            // the age.
            if (!TextUtils.isEmpty(bean.getCity())) {
                homeHolder.line.setVisibility(View.VISIBLE);
            } else {
                homeHolder.line.setVisibility(View.GONE);
            }
            setLevel(bean.getLevel(), gender, homeHolder.tvLevel);

            // A chat_type of 1 shows ivChat and hides ivOneChat; any other value does the reverse.
            // startOneChat sets this field to 1 on success, so the swap survives later rebinds of
            // the same bean.
            if (bean.getChat_type() == 1) {
                homeHolder.ivOneChat.setVisibility(View.GONE);
                homeHolder.ivChat.setVisibility(View.VISIBLE);
            } else {
                homeHolder.ivOneChat.setVisibility(View.VISIBLE);
                homeHolder.ivChat.setVisibility(View.GONE);
            }

            // Tapping anywhere else on the row opens the detail screen for the bean's user_id.
            homeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SweetUserDetailActivity.toActivity(bean.getUser_id());
                }
            });

            // startOneChat refreshes the row where the bean is when its answer arrives, not the
            // position captured here.
            homeHolder.ivOneChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startOneChat(bean.getUser_id(), bean, position);
                }
            });

            // Unlike the greeting icon, this opens ChatActivity straight away with the bean's own
            // im_account and sends no request.
            homeHolder.ivChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("im_account", bean.getIm_account());
                    mContext.startActivity(intent);
                }
            });

            // The call button shows only when show_video is 1, but its listener is set on every
            // bind.
            homeHolder.ivCallVideo.setVisibility(bean.getShow_video() == 1 ? View.VISIBLE : View.GONE);
            homeHolder.ivCallVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ClickUtils.isFastClick returns false the tap ends here; only a true
                    // result lets startCallVideo run.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    startCallVideo(bean.getUser_id());
                }
            });
        }
    }

    /**
     * A level of 0 hides the label and returns before any text or drawable is set. Any other value
     * shows it, prefixed "魅力" for gender 0 and "财富" for all other genders, and picks one of five
     * tiers: above 15, 11–15, 6–10, 2–5, and everything below 2 (including negatives). For
     * example, level 12 fails the first test, passes "> 10", and gets the status4 icon and
     * background; with gender 0 it reads "魅力12".
     */
    private void setLevel(int level, int gender, TextView tvLevel) {
        if (level == 0) {
            tvLevel.setVisibility(View.GONE);
            return;
        } else {
            tvLevel.setVisibility(View.VISIBLE);
        }

        // Every branch of the chain below assigns drawable, so it is set before setBounds is
        // called.
        Drawable drawable = null;
        if (gender == 0) {
            tvLevel.setText("魅力" + level);
        } else {
            tvLevel.setText("财富" + level);
        }
        if (level > 15) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status5);
            tvLevel.setBackgroundResource(R.drawable.shape_level_status_bg5);
        } else if (level > 10) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status4);
            tvLevel.setBackgroundResource(R.drawable.shape_level_status_bg4);
        } else if (level > 5) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status3);
            tvLevel.setBackgroundResource(R.drawable.shape_level_status_bg3);
        } else if (level >= 2) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status2);
            tvLevel.setBackgroundResource(R.drawable.shape_level_status_bg2);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status1);
            tvLevel.setBackgroundResource(R.drawable.shape_level_status_bg1);
        }
        // 必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon is placed to the left of the text, using the bounds set just above.
        tvLevel.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 开始打招呼，成功后进入单聊界面
     *
     * @param toUserId
     */
    private void startOneChat(int toUserId, ItemUserInfoBean bean, int position) {
        f.m.b.a.d("startOneChat  toUserId = " + toUserId);
        // The request sends chat_user_id and a fixed "from" value of "6", and is tagged with this
        // adapter.
        UmEvent.onEventObject("hp_hi", "首页_搭讪", "搭讪");
        com.lzy.okgo.OkGo.<LzyResponse<StartChatBean>>post(ApiPaths.START_CHAT)
                .params("chat_user_id", toUserId)
                .params("from", "6")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        // The base handling runs for every failure. Only a MyServerException with
                        // code 3000003 gets more: a toast and a jump to SayHelloSettingActivity.
                        // All other errors end after the base call.
                        super.onError(response);
                        if (response != null && response.getException() != null) {
                            if (response.getException() instanceof MyServerException) {
                                MyServerException exception = (MyServerException) response.getException();
                                if (exception != null && exception.getCode() == 3000003) {
                                    ToastUtil.showToast("请先设置打招呼内容~");
                                    ActivityUtils.startActivity(SayHelloSettingActivity.class);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        // Without a context the callback does nothing, so the row is not refreshed
                        // and no chat opens.
                        if (mContext == null) {
                            return;
                        }
                        f.m.b.a.d("  startOneChat = " + new Gson().toJson(response.body().data));
                        List<ChatAutoBean> autoMsgs = response.body().data.getAutoMsgs();
                        // The bean is changed before the row refresh so the rebind reads chat_type
                        // 1 and swaps the greeting icon for the chat icon.
                        bean.setChat_type(1);
                        if (mDatas.indexOf(bean) >= 0) notifyItemChanged(mDatas.indexOf(bean), "");
                        f.m.b.a.d(" autoMsgs =  " + new Gson().toJson(autoMsgs));
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        // The chat target comes from the response's im_account, not from the bean
                        // in the list.
                        intent.putExtra("im_account", response.body().data.getIm_account());
                        // The auto_bean extra is added only when the response lists at least one
                        // automatic message; a null or empty list opens the chat without it.
                        if (autoMsgs != null && autoMsgs.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("auto_bean", (Serializable) autoMsgs);
                            intent.putExtras(bundle);
                        }
                        mContext.startActivity(intent);
                    }
                });
    }

    /**
     * A true call state ends the attempt silently. A false state goes on to the video permission
     * check: a grant calls callVideo, and a denial shows AppConstants.PERMISSION_DENIED_TIP.
     */
    private void startCallVideo(int userId) {
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isCalling) {
                if (isCalling) {
                    return;
                } else {
                    PermissionUtils.checkVideoPermission(mActivity, granted -> {
                        if (granted) {
                            callVideo(userId);
                        } else {
                            ToastUtil.showToast(AppConstants.PERMISSION_DENIED_TIP);
                        }
                    });
                }
            }
        });
    }

    private void callVideo(int userId) {
        // The loading dialog opens before the request. It is closed at the start of onError and of
        // onSuccess.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "加载中");
        com.lzy.okgo.OkGo.<LzyResponse<CallBean>>post(ApiPaths.VIDEO_CALL)
                .params("host_user_id", userId + "")
                .params("from", AppConstants.VIDEO_CALL_FROM)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Server error codes map to dialogs as follows: 100010 offers a move to
                        // BindPhoneActivity; 100007, 100008 and 100009 each offer
                        // PayMoneyActivity; 100013 and 100014 show a HintDialog with the server
                        // message. For example, code 100008 shows the server's message with a
                        // "去充值" button that opens PayMoneyActivity.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception.getCode() == 100010) {
                                // Only the OK button has a listener; cancel adds no extra action
                                // here.
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(exception.getMsg());
                                confirmDialog.setOkText("去绑定");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();

                            } else if (exception.getCode() == 100007) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(exception.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        PayMoneyActivity.toActivity();
                                    }
                                });
                                confirmDialog.show();

                            } else if (exception.getCode() == 100008) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(exception.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        PayMoneyActivity.toActivity();
                                    }
                                });
                                confirmDialog.show();

                            } else if (exception.getCode() == 100013) {
                                HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                hintDialog.setShowHint(exception.getMsg());
                                // This hint sets its button text to "确定", while the 100014 hint
                                // keeps the dialog's own default text.
                                hintDialog.setCancalText("确定");
                                hintDialog.show();

                            } else if (exception.getCode() == 100009) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(exception.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        PayMoneyActivity.toActivity();
                                    }
                                });
                                confirmDialog.show();

                            } else if (exception.getCode() == 100014) {
                                HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                hintDialog.setShowHint(exception.getMsg());
                                hintDialog.show();
                            } else {
                                // Server codes not listed above, and failures that are not
                                // MyServerException, fall back to the base error handling.
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        if (mContext == null) {
                            return;
                        }
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // The call is placed only when the response, its data and its user_info
                        // are all present; otherwise the callback does nothing more.
                        if (response != null && response.body().data != null && response.body().data.getUser_info() != null) {
                            // A support_face of 1 becomes true. It is stored on CallManager before
                            // sendVideoCall, which is passed the same VIDEO_CALL_FROM used in the
                            // request.
                            CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                            CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), AppConstants.VIDEO_CALL_FROM);
                        }
                    }
                });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because there is one row layout. attachToRoot is false, as RecyclerView
        // attaches the view itself.
        return new HomeItemManAdapter.HomeListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_list_man, parent, false));
    }

    /**
     * Each field is filled by ButterKnife from the view id in its annotation; note that iv_one_key
     * is bound to ivOneChat.
     */
    static class HomeListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.iv_call_video)
        ImageView ivCallVideo;

        @BindView(R.id.tv_city)
        TextView tvCity;

        @BindView(R.id.tv_online_time)
        TextView tvOnlineTime;

        @BindView(R.id.v_online)
        View vOnline;

        @BindView(R.id.tv_age)
        TextView tvAge;

        @BindView(R.id.iv_one_key)
        ImageView ivOneChat;

        @BindView(R.id.line)
        View line;

        @BindView(R.id.tv_level)
        TextView tvLevel;

        @BindView(R.id.iv_chat)
        ImageView ivChat;

        @BindView(R.id.fl_real_man)
        FrameLayout flRealMan;

        public HomeListHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every field is set before onBindViewHolder reads
            // it.
            ButterKnife.bind(this, itemView);
        }
    }

}
