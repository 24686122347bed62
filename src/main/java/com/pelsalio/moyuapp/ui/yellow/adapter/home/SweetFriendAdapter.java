/*
 * Shows a list of user cards, each with an avatar, name, intro and a button that either starts a
 * video call or sends a greeting. Tapping a card opens that user's detail screen. The greeting
 * button goes through toChatOrAccost: with isShowMan set it opens a chat via startChat, and
 * otherwise it posts an accost request. AccostGiftCallback handles that reply, switching the row's
 * chat_type to 1 and rebinding it. The video button checks call state and video permission before
 * callVideo asks the server for a call, and callVideo turns known server error codes into
 * bind-phone, top-up or hint dialogs.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.ChatAccostBean;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.bean.home.StartChatBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.call.AppConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.HintDialog;
import com.pelsalio.moyuapp.eventbean.ChatAutoBean;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.listener.FinishCallback;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.PayMoneyActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

public class SweetFriendAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {
    /**
     * Card width in px: half of what is left of the screen width after subtracting 42 dp.
     */
    private int itemW;
    private int itemH;

    private FragmentActivity mActivity;
    /**
     * Fixed at construction from the stored profile; later profile changes do not update it.
     */
    private boolean isShowMan;

    public SweetFriendAdapter(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
        // With a 1080 px wide screen and 42 dp converting to 126 px, itemW is (1080 - 126) / 2 =
        // 477 px; integer division drops any odd pixel.
        itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 42)) / 2;
        itemH = ScreenUtils.dip2px(mContext, 222);
        // isShowMan is true only when a profile is stored and its gender is 0; a missing profile
        // counts as false.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            isShowMan = true;
        } else {
            isShowMan = false;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sweet_friend, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ItemUserInfoBean bean = mDatas.get(position);
        // A fresh LayoutParams on each bind forces the avatar to the fixed itemW by itemH size.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemW, itemH);
        viewHolder.ivHead.setLayoutParams(layoutParams);
        // Listeners are set again on every bind, so a recycled holder acts on the bean at its
        // current position and not on the one it showed before.
        viewHolder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns false the tap is dropped; the same guard wraps the
                // card, video and greeting clicks.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                SweetUserDetailActivity.toActivity(bean.getUser_id());
            }
        });

        // Empty fields are filled with a placeholder image or empty text, so a recycled holder
        // does not keep the previous user's avatar or text.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoadeUtils.loadCornerImage(mContext, bean.getAvatar(), 8, viewHolder.ivHead);
        } else {
            ImageLoadeUtils.loadImage(mContext, R.mipmap.icon_normal_bg, viewHolder.ivHead);
        }
        if (!TextUtils.isEmpty(bean.getNick_name())) {
            viewHolder.tvName.setText(bean.getNick_name());
        } else {
            viewHolder.tvName.setText("");
        }
        if (!TextUtils.isEmpty(bean.getSelf_intro())) {
            viewHolder.tvSign.setText(bean.getSelf_intro());
        } else {
            viewHolder.tvSign.setText("");
        }
        // chat_type 1 shows only the video button; any other value shows only the greeting button.
        if (bean.getChat_type() == 1) {
            viewHolder.ivVideo.setVisibility(View.VISIBLE);
            viewHolder.ivHi.setVisibility(View.GONE);
        } else {
            viewHolder.ivVideo.setVisibility(View.GONE);
            viewHolder.ivHi.setVisibility(View.VISIBLE);
        }

        viewHolder.ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                startCallVideo(bean.getUser_id());
            }
        });
        viewHolder.ivHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // position is the index at bind time and is carried into the accost callback,
                // which later refreshes this row by that index.
                toChatOrAccost(bean, viewHolder.ivHead, position);
                // chat_type is set to 0 once the greeting is sent. The row is not rebound here, so
                // the buttons change only on the next bind.
                bean.setChat_type(0);
            }
        });
    }


    /**
     * isShowMan starts the chat through startChat. Others send an accost gift, which flies to the
     * avatar's screen position.
     */
    private void toChatOrAccost(ItemUserInfoBean bean, View ivHead, int position) {
        if (isShowMan) {
            // No FinishCallback is passed, so startChat skips its final step.
            startChat(bean, null);
            return;
        }
        // getLocationOnScreen fills [x, y] with the avatar's top-left corner in screen pixels. The
        // same array is handed on to the callback, the dialog and the gift event.
        int[] location = new int[2];
        ivHead.getLocationOnScreen(location);
        showAccostGift(bean.getUser_id(), location, position, bean);
    }

    /**
     * 发送搭讪请求
     */
    private void showAccostGift(int toUserId, int[] location, int position, ItemUserInfoBean bean) {
        // Posts chat_user_id to CHAT_ACCOST, tagged with this adapter. The callback is built with
        // showLoading false and keeps toUserId for the dialog it may open.
        com.lzy.okgo.OkGo.<LzyResponse<ChatAccostBean>>post(ApiPaths.CHAT_ACCOST)
                .params("chat_user_id", toUserId)
                .tag(this)
                .execute(new AccostGiftCallback(this, false, bean, position, location, toUserId));
    }


    private void startCallVideo(int userId) {
        // The busy check comes first, so no permission prompt appears when checkCallState reports
        // busy; a busy state ends silently.
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isBusy) {
                if (isBusy) return;
                // Only a granted result reaches callVideo; a refusal shows the permission-denied
                // toast.
                PermissionUtils.checkVideoPermission(mActivity, granted -> {
                    if (granted) {
                        callVideo(userId);
                    } else {
                        ToastUtil.showToast(AppConstants.PERMISSION_DENIED_HINT);
                    }
                });
            }
        });
    }

    private void callVideo(int userId) {
        // The loading dialog opened here is closed at the start of both onSuccess and onError.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "加载中");
        // Tagged with the application instance, not the adapter; the host id is sent as a string.
        com.lzy.okgo.OkGo.<LzyResponse<CallBean>>post(ApiPaths.CALL_VIDEO)
                .params("host_user_id", String.valueOf(userId))
                .params("from", AppConstants.VIDEO_CALL_FROM)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    // Only defers to JsonCallback; the loading dialog is closed in onSuccess and
                    // onError instead.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        if (mContext == null) return;
                        // Nothing is dialled unless the reply carries user_info.
                        if (response == null || response.body().data == null || response.body().data.getUser_info() == null) {
                            return;
                        }
                        // setSupportFace runs before sendVideoCall; only a support_face of 1 sets
                        // it true.
                        CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                        CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), AppConstants.VIDEO_CALL_FROM);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Each known MyServerException code gets its own dialog showing the
                        // server's message. Unknown codes and any other exception fall back to
                        // JsonCallback's default onError.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            // Code 100010 offers to open BindPhoneActivity.
                            if (exception.getCode() == 100010) {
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
                                // Codes 100007, 100008 and 100009 each build the same confirm
                                // dialog, which leads to PayMoneyActivity.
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
                                // Codes 100013 and 100014 both show a message-only HintDialog;
                                // only 100013 sets its button text.
                                HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                hintDialog.setShowHint(exception.getMsg());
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
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }
                });
    }


    /**
     * Caches the card's views once per inflated item, so binds avoid repeated findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clMain;
        private ImageView ivHead;
        private ImageView ivVideo;
        private ImageView ivHi;
        private TextView tvName;
        private TextView tvSex;
        private TextView tvSign;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            clMain = itemView.findViewById(R.id.cl_main);
            ivHead = itemView.findViewById(R.id.iv_head);
            ivVideo = itemView.findViewById(R.id.iv_video);
            ivHi = itemView.findViewById(R.id.iv_hi);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSex = itemView.findViewById(R.id.tv_sex);
            tvSign = itemView.findViewById(R.id.tv_sign);
        }
    }


    /**
     * Asks START_CHAT for a chat with the user, sending from as "6". On success it opens
     * ChatActivity with the returned im_account.
     */
    private void startChat(ItemUserInfoBean itemUserInfoBean, FinishCallback finishCallback) {
        f.m.b.a.d("startOneChat  toUserId = " + itemUserInfoBean.getUser_id());
        com.lzy.okgo.OkGo.<LzyResponse<StartChatBean>>post(ApiPaths.START_CHAT)
                .params("chat_user_id", itemUserInfoBean.getUser_id())
                .params("from", "6")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        if (mContext == null) return;
                        f.m.b.a.d("  startOneChat = " + new Gson().toJson(response.body().data));
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("im_account", response.body().data.getIm_account());
                        List<ChatAutoBean> autoMsgs = response.body().data.getAutoMsgs();
                        // Auto messages are attached under auto_bean only when the list is
                        // non-empty. The cast needs the list's runtime class to be Serializable,
                        // or it throws ClassCastException.
                        if (autoMsgs != null && autoMsgs.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("auto_bean", (Serializable) autoMsgs);
                            intent.putExtras(bundle);
                        }
                        mContext.startActivity(intent);
                        // finishCallback runs only after ChatActivity has been started, and only
                        // when the caller passed one.
                        if (finishCallback != null) {
                            finishCallback.onFinish();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                    }
                });
    }
}
