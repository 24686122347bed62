/*
 * Shows a list of user cards, each with an avatar, a name, online and real-avatar marks, up to
 * four tags, up to three personal tags in a nested horizontal list, and a self-intro. Each card
 * shows either a chat button or an accost button, picked by the user's chat_type, and both buttons
 * go through toChatOrAccost. That method chooses between opening ChatActivity directly, calling
 * START_CHAT and calling CHAT_ACCOST, which AccostCallback handles, based on chat_type and
 * isShowMan. When one of these requests succeeds, the row's bean is set to chat_type 1 and the row
 * is redrawn.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.base.ChatAccostBean;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.bean.home.StartChatBean;
import com.pelsalio.moyuapp.bean.message.RemindAccostBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.ChatGuideAccostDialog;
import com.pelsalio.moyuapp.dialog.ChatGuideRealDialog;
import com.pelsalio.moyuapp.dialog.ChatGuidetureManDialog;
import com.pelsalio.moyuapp.eventbean.ChatAutoBean;
import com.pelsalio.moyuapp.listener.FinishCallback;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import f.m.b.a;

import java.io.Serializable;
import java.util.List;

public class SweetHomeItemAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {
    /**
     * True only when the stored own-user info exists and its gender is 0. It is read once, in the
     * constructor, so this adapter keeps the value it found then.
     */
    private boolean isShowMan;
    /**
     * Kept as an Activity because AccostNoteDialog is built from it, while the other dialogs use
     * mContext.
     */
    Activity mActivity;

    public SweetHomeItemAdapter(Activity activity) {
        super(activity);
        mActivity = activity;
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            isShowMan = true;
        } else {
            isShowMan = false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a HomeListHolder, so the type check always passes
        // here.
        final ItemUserInfoBean bean = mDatas.get(position);
        if (holder instanceof HomeListHolder) {
            initListHolder(holder, bean, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_sweet_show_list, parent, false));
    }

    private void initListHolder(@NonNull RecyclerView.ViewHolder holder, ItemUserInfoBean bean, int position) {
        HomeListHolder itemHolder = (HomeListHolder) holder;
        // An empty avatar shows the default image, so a recycled row drops the last user's photo.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoadeUtils.loadCornerImage(mContext, bean.getAvatar(), 8, itemHolder.iv_head);
        } else {
            ImageLoadeUtils.loadImage(mContext, R.mipmap.icon_normal_bg, itemHolder.iv_head);
        }
        itemHolder.tvOnline.setVisibility(bean.getOnline_status() == 1 ? View.VISIBLE : View.GONE);
        itemHolder.ivRealMan.setVisibility(bean.getReal_avatar() == 1 ? View.VISIBLE : View.GONE);
        itemHolder.tvName.setText(bean.getNick_name());
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            // Trims the bean's own tag list to its first four entries, so the list stays cut for
            // later binds; subList returns a view backed by the old list. Six tags become the
            // first four.
            if (bean.getTags().size() > 4) {
                bean.setTags(bean.getTags().subList(0, 4));
            }
            itemHolder.tvTags.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < bean.getTags().size(); i++) {
                builder.append(bean.getTags().get(i));
                // The separator goes only between entries, so four tags give three separators and
                // a single tag gives none.
                if (i != bean.getTags().size() - 1) {
                    builder.append("\r·\r");
                }
            }
            itemHolder.tvTags.setText(builder.toString());
        } else {
            itemHolder.tvTags.setVisibility(View.GONE);
        }


        if (bean.getTags_personal() != null && bean.getTags_personal().size() > 0) {
            itemHolder.rvLoveTags.setVisibility(View.VISIBLE);
            // The same trimming as for tags, to three personal tags, written back into the bean.
            if (bean.getTags_personal().size() > 3) {
                bean.setTags_personal(bean.getTags_personal().subList(0, 3));
            }
            // A new layout manager and a new SweetHomeTagsAdapter are made on every bind, so a
            // recycled row never shows the previous user's personal tags.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            itemHolder.rvLoveTags.setLayoutManager(linearLayoutManager);
            BaseRecyclerMoreAdapter<String> adapter = new SweetHomeTagsAdapter(mContext);
            itemHolder.rvLoveTags.setAdapter(adapter);
            adapter.addItems(bean.getTags_personal());
            a.d(" getTags =  ");
        } else {
            a.d(" getTags = null ");
            itemHolder.rvLoveTags.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getSelf_intro())) {
            itemHolder.tvSign.setText(bean.getSelf_intro());
        } else {
            // A fixed placeholder text replaces an empty intro, which also overwrites the text of
            // a recycled row.
            itemHolder.tvSign.setText("ta还没有签名~");
        }

        a.d(" chat_type = " + bean.getChat_type());
        // Both buttons are hidden first and then exactly one is shown: chat_type 1 shows chat and
        // any other value shows accost.
        itemHolder.tvAccost.setVisibility(View.GONE);
        itemHolder.tvChat.setVisibility(View.GONE);
        if (bean.getChat_type() == 1) {
            itemHolder.tvChat.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvAccost.setVisibility(View.VISIBLE);
        }

        // The two buttons share one handler, which reads chat_type again at click time. The click
        // goes on only when ClickUtils.isFastClick() returns true.
        itemHolder.tvAccost.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // The position is the one captured at bind time, and later callbacks redraw the row at
            // that position.
            toChatOrAccost(bean, itemHolder.iv_head, position);
        });
        itemHolder.tvChat.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            toChatOrAccost(bean, itemHolder.iv_head, position);
        });

        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere else on the row opens the detail page for this user id.
                SweetUserDetailActivity.toActivity(bean.getUser_id());
            }
        });
    }

    /**
     * There are four cases. With chat_type 1 and isShowMan, ChatActivity opens at once with the
     * bean's im_account and no request is sent. With chat_type 1 and no isShowMan, startChat runs
     * with no callback. With another chat_type and isShowMan, startChat runs and its callback sets
     * chat_type 1 and redraws the row. With another chat_type and no isShowMan, the accost request
     * is sent along with the avatar's screen position.
     */
    private void toChatOrAccost(ItemUserInfoBean bean, View ivHead, int position) {
        if (bean.getChat_type() == 1) {
            if (isShowMan) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("im_account", bean.getIm_account());
                mContext.startActivity(intent);
            } else {
                startChat(bean, null);
            }

        } else {
            if (isShowMan) {
                startChat(bean, new FinishCallback() {
                    @Override
                    public void onFinish() {
                        // Skips the update when the context is gone by the time the chat request
                        // returns.
                        if (mContext == null) return;
                        bean.setChat_type(1);
                        notifyItemChanged(position, "");
                    }
                });
            } else {
                int[] location = new int[2];
                // Fills index 0 with x and index 1 with y, in screen pixels.
                ivHead.getLocationOnScreen(location);
                showAccostGift(bean.getUser_id(), location, position, bean);
            }
        }
    }

    /**
     * location is the avatar location and position is the adapter position. AccostCallback keeps
     * both, plus the bean, for when the response arrives.
     */
    private void showAccostGift(int userId, int[] location, int position, ItemUserInfoBean bean) {
        // The target user id is sent as chat_user_id.
        OkGo.<LzyResponse<ChatAccostBean>>post(ApiPaths.CHAT_ACCOST).params("chat_user_id", userId).tag(this)
                .execute(new AccostCallback(this, false, bean, position, location, userId));
    }


    /**
     * Posts START_CHAT with the target user id and a from value of 6. On success it opens
     * ChatActivity with the im_account from the reply and then runs finishCallback when one is
     * given; on failure it shows a dialog or a toast.
     */
    private void startChat(ItemUserInfoBean bean, FinishCallback finishCallback) {
        a.d("startOneChat  toUserId = " + bean.getUser_id());
        OkGo.<LzyResponse<StartChatBean>>post(ApiPaths.START_CHAT).params("chat_user_id", bean.getUser_id()).params("from", "6").tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {

                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception == null) return;
                            // Codes 400011, 400005 and 3000003 each open their own guide dialog,
                            // and any other code shows the exception's message as a toast.
                            switch (exception.getCode()) {
                                case 400011:
                                    new ChatGuidetureManDialog(mContext).show();
                                    break;
                                case 400005:
                                    new ChatGuideRealDialog(mContext).show();
                                    break;
                                case 3000003:
                                    new ChatGuideAccostDialog(mContext).show();
                                    break;
                                default:
                                    ToastUtil.showToast(exception.getMsg());
                                    break;
                            }
                        } else {
                            // For failures that are not server errors, res_info is shown only when
                            // a response body was parsed.
                            if (response.body() != null && response.body() instanceof LzyResponse) {
                                ToastUtil.showToast(response.body().res_info);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        if (mContext == null) return;
                        // Saves a RemindAccostBean for the current user id as JSON under
                        // guide_cache_author_to_chat before the chat screen opens.
                        SpUtils.put("guide_cache_author_to_chat", new Gson().toJson(new RemindAccostBean(Shareds.getInstance().getUserId())));
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("im_account", response.body().data.getIm_account());
                        List<ChatAutoBean> autoMsgs = response.body().data.getAutoMsgs();
                        // Auto messages are attached under auto_bean only when the list is
                        // non-empty.
                        if (autoMsgs != null && autoMsgs.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("auto_bean", (Serializable) autoMsgs);
                            intent.putExtras(bundle);
                        }
                        mContext.startActivity(intent);
                        // finishCallback runs after startActivity, so the row switches to
                        // chat_type 1 only once the chat screen has been requested.
                        if (finishCallback != null) {
                            finishCallback.onFinish();
                        }
                    }


                });
    }

    /**
     * Its fields are set by ButterKnife.bind through
     * SweetHomeItemAdapter$HomeListHolder_ViewBinding, so they must not be private.
     */
    static class HomeListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_real_man)
        ImageView ivRealMan;
        @BindView(R.id.tv_tags)
        TextView tvTags;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.rv_love_tags)
        RecyclerView rvLoveTags;
        @BindView(R.id.tv_chat)
        TextView tvChat;
        @BindView(R.id.tv_accost)
        TextView tvAccost;
        @BindView(R.id.tv_online)
        TextView tvOnline;

        public HomeListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
