/*
 * Binds a list of ItemUserInfoBean rows in one of two layouts and routes each row's chat button to
 * one of three actions. The layouts are a square-avatar grid for view type 0 and a detailed list
 * row for any other type. onBindViewHolder picks the binder by holder class, and both binders call
 * toChatOrAccost, which either opens ChatActivity, calls startChat, or calls showAccostGift, whose
 * reply goes to AccostCallback. The branch depends on isShowMan, fixed in the constructor from the
 * current user's gender, and on the row's chat_type. The success paths set chat_type to 1 and
 * rebind the row so its button switches to the message state.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.MyApplication;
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
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;


import java.io.Serializable;
import java.util.List;

public class HomeItemAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {

    /**
     * Returned as the view type of every row, so 0 selects HomeShowImageHolder and any other value
     * selects HomeListHolder.
     */
    private int layoutType;  //  0大图模式  1 list 模式
    /**
     * Only the value "nearby" lets grid rows show a distance.
     */
    private String tabType;
    Activity mActivity;
    /**
     * Read once at construction and true only when the current user's info exists and its gender
     * is 0. It chooses between the direct-chat and accost paths, and between love tags and photos
     * in list rows.
     */
    private boolean isShowMan;
    /**
     * Side of the square grid avatar in px: half of the screen width after 33 dp is taken off.
     */
    private int itemW;
    private int rightMargin;
    /**
     * Shows the guide icon on the first list row. startChat clears it after a successful start,
     * and the icon only changes when row 0 is next bound.
     */
    private boolean showGuideChat;


    public HomeItemAdapter(Activity activity, String tabType) {
        super(activity);
        this.mActivity = activity;
        this.tabType = tabType;

        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            isShowMan = true;
        } else {
            isShowMan = false;
        }

        // With a 1080 px wide screen and 33 dp converting to 99 px, itemW = (1080 - 99) / 2 = 490,
        // because integer division drops the half.
        itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 33.0F)) / 2;
        rightMargin = ScreenUtils.dip2px(MyApplication.getInstance(), 9.0F);
    }

    /**
     * Changes the view type of all rows. Rows already bound keep their holder until the adapter is
     * notified and rebinds them.
     */
    public void setLayoutType(int type) {
        this.layoutType = type;
    }

    public boolean isShowGuideChat() {
        return showGuideChat;
    }

    public void setShowGuideChat(boolean showGuideChat) {
        this.showGuideChat = showGuideChat;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HomeShowImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_show_big_image_view, parent, false));
        } else {
            return new HomeListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_show_list_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // mDatas comes from BaseRecyclerMoreAdapter. The holder class, not the view type, picks
        // the binder, so the choice always matches what onCreateViewHolder built.
        final ItemUserInfoBean bean = mDatas.get(position);
        if (holder instanceof HomeShowImageHolder) {
            initBigImageHolder(holder, bean, position);
        } else if (holder instanceof HomeListHolder) {
            initListHolder(holder, bean, position);
        }
    }

    private void initBigImageHolder(RecyclerView.ViewHolder holder, final ItemUserInfoBean bean, int position) {
        final HomeShowImageHolder showHolder = (HomeShowImageHolder) holder;
        // When itemW is not positive, the layout's own size is kept.
        if (itemW > 0) {
            //  根据屏幕宽度等比例设置imageView
            ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemW, itemW);
            // Odd positions (1, 3, 5, …) get the right margin. The params are rebuilt on every
            // bind, so a recycled holder moved to an even position loses the margin.
            if (rightMargin > 0 && position % 2 != 0) {
                layoutParams.rightMargin = rightMargin;
            }
            showHolder.iv_head.setLayoutParams(layoutParams);
        }

        showHolder.iv_head.setVisibility(View.VISIBLE);

        ImageLoadeUtils.loadCornerImage(mContext, bean.getAvatar(), 12, showHolder.iv_head);
        showHolder.tvName.setText(bean.getNick_name());

        // Distance shows only on the "nearby" tab and only when the row has a distance string.
        // Every other path hides it so a recycled view does not keep an old value.
        if (!TextUtils.isEmpty(tabType) && tabType.equals("nearby")) {
            if (!TextUtils.isEmpty(bean.getDistance())) {
                showHolder.tvDistance.setVisibility(View.VISIBLE);
                showHolder.tvDistance.setText(bean.getDistance());
            } else {
                showHolder.tvDistance.setVisibility(View.GONE);
            }
        } else {
            showHolder.tvDistance.setVisibility(View.GONE);
        }

        showHolder.vOnline.setVisibility(bean.getOnline_status() == 1 ? View.VISIBLE : View.GONE);
        showHolder.ivHigh.setVisibility(bean.getIs_recommend() == 1 ? View.VISIBLE : View.GONE);

        showHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SweetUserDetailActivity.toActivity(bean.getUser_id());
            }
        });
        // Tags are cut to the first four by replacing the bean's own list, so later binds see the
        // shorter list. For example, [a, b, c, d, e] is shown as "a | b | c | d", with no
        // separator after the last tag.
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            if (bean.getTags().size() > 4) {
                bean.setTags(bean.getTags().subList(0, 4));
            }
            showHolder.tvTags.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bean.getTags().size(); i++) {
                sb.append(bean.getTags().get(i));
                if (i != bean.getTags().size() - 1) {
                    sb.append(" | ");
                }
            }
            showHolder.tvTags.setText(sb.toString());
        } else {
            showHolder.tvTags.setVisibility(View.GONE);
        }

        // chat_type 1 marks a row already chatted with; both the grid icon and the list row's
        // button label follow it.
        if (bean.getChat_type() == 1) {
            showHolder.ivChat.setImageResource(R.mipmap.icon_home_chat_msg);
        } else {
            showHolder.ivChat.setImageResource(R.mipmap.icon_home_chat_normal);
        }

        showHolder.ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) return;
                toChatOrAccost(bean, showHolder.iv_head, position);
            }
        });
    }

    private void initListHolder(RecyclerView.ViewHolder holder, final ItemUserInfoBean bean, int position) {
        HomeListHolder listHolder = (HomeListHolder) holder;
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoadeUtils.loadCornerImage(mContext, bean.getAvatar(), 8, listHolder.iv_head);
        } else {
            ImageLoadeUtils.loadImage(mContext, R.mipmap.icon_normal_bg, listHolder.iv_head);
        }
        listHolder.ivVip.setVisibility(bean.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        listHolder.ivRealName.setVisibility(bean.getReal_name() == 1 ? View.VISIBLE : View.GONE);
        listHolder.tvName.setText(bean.getNick_name());
        listHolder.flRealMan.setVisibility(bean.getReal_avatar() == 1 ? View.VISIBLE : View.GONE);

        listHolder.vOnline.setVisibility(bean.getOnline_status() == 1 ? View.VISIBLE : View.GONE);
        // Same four-tag cap and " | " join as the grid binder, and the cut list is also written
        // back into the bean.
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            if (bean.getTags().size() > 4) {
                bean.setTags(bean.getTags().subList(0, 4));
            }
            listHolder.tvTags.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bean.getTags().size(); i++) {
                sb.append(bean.getTags().get(i));
                if (i != bean.getTags().size() - 1) {
                    sb.append(" | ");
                }
            }
            listHolder.tvTags.setText(sb.toString());
        } else {
            listHolder.tvTags.setVisibility(View.GONE);
        }


        // Reset first because holders are recycled. The icon then shows only on row 0, while
        // showGuideChat is set and isShowMan is true.
        listHolder.ivGuideChat.setVisibility(View.GONE);
        if (isShowMan) {
            if (position == 0 && showGuideChat) {
                listHolder.ivGuideChat.setVisibility(View.VISIBLE);
            }
            // 男头像
            listHolder.rvPhoto.setVisibility(View.GONE);

            // Love tags are capped at three by writing the shorter list back into the bean. A new
            // horizontal LinearLayoutManager and HomeLoveTagsAdapter are made on each bind, and
            // the tags are added to that fresh adapter.
            if (bean.getLove_tags() != null && bean.getLove_tags().size() > 0) {
                listHolder.llLoveTags.setVisibility(View.VISIBLE);
                if (bean.getLove_tags().size() > 3) {
                    bean.setLove_tags(bean.getLove_tags().subList(0, 3));
                }
                LinearLayoutManager lm = new LinearLayoutManager(mContext);
                lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                listHolder.rvLoveTag.setLayoutManager(lm);
                BaseRecyclerMoreAdapter<String> loveTagAdapter = new HomeLoveTagsAdapter(mContext);
                listHolder.rvLoveTag.setAdapter(loveTagAdapter);
                loveTagAdapter.addItems(bean.getLove_tags());

            } else {
                listHolder.llLoveTags.setVisibility(View.GONE);
            }

        } else {
            // 女头像
            //  展示相片
            listHolder.llLoveTags.setVisibility(View.GONE);
            // Unlike tags, photos are cut to three with a local sublist, which leaves the bean's
            // list whole. For example, five pictures give a row showing the first three.
            if (bean.getMoment_pics() != null && bean.getMoment_pics().size() > 0) {
                listHolder.rvPhoto.setVisibility(View.VISIBLE);
                List<String> momentPics;
                if (bean.getMoment_pics().size() > 3) {
                    momentPics = bean.getMoment_pics().subList(0, 3);
                } else {
                    momentPics = bean.getMoment_pics();
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                listHolder.rvPhoto.setLayoutManager(linearLayoutManager);
                BaseRecyclerMoreAdapter<String> itemImageAdapter = new HomeItemImageAdapter(mContext);
                listHolder.rvPhoto.setAdapter(itemImageAdapter);
                itemImageAdapter.updateItems(momentPics);
            } else {
                listHolder.rvPhoto.setVisibility(View.GONE);
            }
        }

        // An empty intro falls back to a fixed placeholder text.
        if (!TextUtils.isEmpty(bean.getSelf_intro())) {
            listHolder.tvSign.setText(bean.getSelf_intro());
        } else {
            listHolder.tvSign.setText("暂无签名~");
        }

        // Exactly one of the two chat labels is visible: the message label for chat_type 1 and the
        // accost label otherwise.
        if (bean.getChat_type() == 1) {
            listHolder.tvChatAccost.setVisibility(View.GONE);
            listHolder.tvChatMsg.setVisibility(View.VISIBLE);
        } else {
            listHolder.tvChatAccost.setVisibility(View.VISIBLE);
            listHolder.tvChatMsg.setVisibility(View.GONE);
        }


        listHolder.llChat.setOnClickListener(view -> {
            if (!ClickUtils.isFastClick()) return;
            toChatOrAccost(bean, listHolder.iv_head, position);
        });

        listHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SweetUserDetailActivity.toActivity(bean.getUser_id());
            }
        });
    }

    /**
     * Builds the request for ApiPaths.CHAT_ACCOST with chat_user_id and hands its outcome to
     * AccostCallback. The callback is created with loading off and carries this adapter, the row
     * bean, its position and the avatar's screen location, so the reply can update the row and
     * report where the avatar sits.
     */
    private void showAccostGift(int toUserId, int[] location, int position, ItemUserInfoBean bean) {

        com.lzy.okgo.OkGo.<LzyResponse<ChatAccostBean>>post(ApiPaths.CHAT_ACCOST).params("chat_user_id", toUserId).tag(this).execute(new AccostCallback(this,false, bean, position, location, toUserId));
    }


    /**
     * Grid holder. Its fields are package-visible so
     * HomeItemAdapter$HomeShowImageHolder_ViewBinding can assign them when ButterKnife.bind runs
     * in the constructor.
     */
    static class HomeShowImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_online)
        LinearLayout vOnline;
        @BindView(R.id.tv_tags)
        TextView tvTags;
        @BindView(R.id.iv_chat)
        ImageView ivChat;
        @BindView(R.id.iv_high)
        ImageView ivHigh;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        public HomeShowImageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(HomeShowImageHolder.this, itemView);
        }
    }

    /**
     * List holder, bound the same way through HomeItemAdapter$HomeListHolder_ViewBinding. Every id
     * it names must exist in item_home_show_list_view, or binding fails when the holder is
     * created.
     */
    static class HomeListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_online)
        LinearLayout vOnline;
        @BindView(R.id.tv_tags)
        TextView tvTags;
        @BindView(R.id.fl_real_man)
        FrameLayout flRealMan;
        @BindView(R.id.tv_chat_accost)
        TextView tvChatAccost;
        @BindView(R.id.tv_chat_msg)
        TextView tvChatMsg;
        @BindView(R.id.ll_chat)
        LinearLayout llChat;
        @BindView(R.id.iv_coming_call)
        ImageView ivComingCall;
        @BindView(R.id.rv_photos)
        RecyclerView rvPhoto;
        @BindView(R.id.ll_love_tags)
        LinearLayout llLoveTags;
        @BindView(R.id.rv_love_tags)
        RecyclerView rvLoveTag;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_real_name)
        ImageView ivRealName;
        @BindView(R.id.iv_guide_chat)
        ImageView ivGuideChat;

        public HomeListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(HomeListHolder.this, itemView);
        }
    }


    /**
     * Asks ApiPaths.START_CHAT to open a chat with the row's user, passing chat_user_id and from
     * "6". On success it opens ChatActivity and then runs callback, which may be null. On failure
     * it shows a dialog or toast and never calls callback.
     */
    private void startChat(ItemUserInfoBean bean, final FinishCallback callback) {
        f.m.b.a.d("startOneChat  toUserId = " + bean.getUser_id());

        com.lzy.okgo.OkGo.<LzyResponse<StartChatBean>>post(ApiPaths.START_CHAT).params("chat_user_id", bean.getUser_id()).params("from", "6")
                .tag(HomeItemAdapter.this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
            @Override
            public void onError(com.lzy.okgo.model.Response<LzyResponse<StartChatBean>> response) {
                super.onError(response);

                if (response.getException() != null && response.getException() instanceof MyServerException) {
                    MyServerException exception = (MyServerException) response.getException();
                    if (exception == null) return;
                    // Three server codes open guide dialogs, and any other MyServerException shows
                    // its message. Failures that are not a MyServerException fall back to the
                    // body's res_info when a body exists.
                    switch (exception.getCode()) {
                        case 3000003:
                            //聊天引导对话框
                            new ChatGuideAccostDialog(mContext).show();
                            break;
                        case 400011:
                            new ChatGuidetureManDialog(mContext).show();
                            break;
                        case 400005:
                            new ChatGuideRealDialog(mContext).show();
                            break;
                        default:
                            ToastUtil.showToast(exception.getMsg());
                            break;
                    }


                } else if (response.body() != null && response.body() instanceof LzyResponse) {
                    ToastUtil.showToast(response.body().res_info);

                }


            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<StartChatBean>> info) {
                // Does nothing if the context is gone.
                if (mContext == null) return;
                // Clears the guide flag and stores a RemindAccostBean for the current user id
                // under "guide_cache_author_to_chat" before opening the chat.
                showGuideChat = false;
                SpUtils.put("guide_cache_author_to_chat", new Gson().toJson(new RemindAccostBean(Shareds.getInstance().getUserId())));
                f.m.b.a.d("  startOneChat = " + new Gson().toJson(info.body().data));
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("im_account", info.body().data.getIm_account());
                List<ChatAutoBean> autoBeans = info.body().data.getAutoMsgs();
                // auto_bean is attached only for a non-empty list. The list is put as
                // Serializable, so its runtime type must implement Serializable or the cast fails.
                if (autoBeans != null && autoBeans.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("auto_bean", (Serializable) autoBeans);
                    intent.putExtras(bundle);
                }
                mContext.startActivity(intent);
                // callback runs after ChatActivity is started, so row updates happen while the
                // chat screen opens.
                if (callback != null) callback.onFinish();
            }
        });
    }


    /**
     * There are four cases, by chat_type and isShowMan. Chatted with isShowMan opens ChatActivity
     * with the row's im_account and sends no request. Chatted otherwise calls startChat with no
     * callback. Not chatted with isShowMan calls startChat and marks the row on success. Not
     * chatted otherwise sends an accost from the avatar's screen position.
     */
    private void toChatOrAccost(ItemUserInfoBean bean, View headView, int position) {
        if (bean.getChat_type() == 1) {
            //  已聊天
            if (isShowMan) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("im_account", bean.getIm_account());
                mContext.startActivity(intent);
            } else {
                startChat(bean, null);
            }

        } else {
            //  未聊天
            if (isShowMan) {
                startChat(bean, new FinishCallback() {
                    @Override
                    public void onFinish() {
                        if (mContext == null) return;
                        bean.setChat_type(1);
                        // The non-null payload lets RecyclerView rebind the same holder in place.
                        // position is the one captured when the row was bound.
                        notifyItemChanged(position, "");
                    }
                });

            } else {
                // 搭讪

                int[] location = new int[2];
                // getLocationOnScreen fills location with the avatar's x and y in screen pixels,
                // and the array goes to AccostCallback unchanged.
                headView.getLocationOnScreen(location);
                showAccostGift(bean.getUser_id(), location, position, bean);
            }

        }
    }
}
