/*
 * Feeds a RecyclerView with a banner header followed by one row per moment in mDatas. Position 0
 * always holds the banner, so each row's position is its data index plus one, and getItemCount
 * adds one for the header. setBeanList stores the banner entries and refreshes only position 0.
 * Taps on a row send like or chat requests through OkGo. Their success callbacks change the same
 * bean in place and rebind the row with notifyItemChanged, and the chat request then opens
 * ChatActivity. Voice rows play through the shared AudioUtil instance and animate the row's wave
 * view.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.bean.dynamic.WallBean;
import com.pelsalio.moyuapp.bean.home.StartChatBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.dynamic.adapter.WallBannerAdapter;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;
import com.pelsalio.moyuapp.ui.yellow.adapter.moment.SweetMomentPhotoAdapter;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.SweetSmallGSYVideoPlayer;
import com.to.aboomy.pager2banner.Banner;

import com.lzy.okgo.model.Response;
import f.m.b.a;

import java.io.Serializable;
import java.util.List;

public class SweetDynamicItemAdapter extends BaseRecyclerMoreAdapter<DynamicListBean.ListBean> {


    /**
     * Entries for the header banner. When this is null or empty, the banner is hidden.
     */
    private List<WallBean.ListDTO> beanList;
    /**
     * Distinct ids for the two view types. onCreateViewHolder treats any type other than
     * VIEW_TYPE_NORMAL as the header.
     */
    private static int VIEW_TYPE_TOP = 5;
    private static int VIEW_TYPE_NORMAL = 8;


    public SweetDynamicItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // When mDatas is null, even the header is not shown. An empty list gives a count of 1,
        // which is just the banner.
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            //是头部广告
            return VIEW_TYPE_TOP;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TopItemHolder) {
            initTopHolder(holder);
        } else if (holder instanceof DynamicItemViewHolder) {
            // Shifts past the header, e.g. position 3 reads mDatas.get(2). A position outside the
            // data range leaves the row unbound.
            int dataIndex = position - 1;
            if (dataIndex >= 0 && dataIndex < mDatas.size()) {
                a.d(" position = " + position);
                DynamicListBean.ListBean bean = mDatas.get(dataIndex);
                initItemHolder(holder, bean, position);
            }
        }

    }


    private void initTopHolder(RecyclerView.ViewHolder holder) {
        TopItemHolder topHolder = (TopItemHolder) holder;
        // A hidden (GONE) banner takes no space, so an empty wall leaves no blank header above the
        // rows.
        if (beanList == null || beanList.size() == 0) {
            topHolder.banner.setVisibility(View.GONE);
            a.d(" bind null");
            return;
        }
        a.d(" bind ");
        topHolder.banner.setVisibility(View.VISIBLE);
        topHolder.banner.setAutoPlay(true);
        topHolder.banner.setAutoTurningTime(10000);
        // A new WallBannerAdapter and page listener are created and attached on every bind of the
        // header, for example after each setBeanList call.
        WallBannerAdapter bannerAdapter = new WallBannerAdapter(mContext);
        topHolder.banner.setAdapter(bannerAdapter);
        bannerAdapter.updateItems(beanList);
        topHolder.banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                a.d("  onPageSelected = " + position);
                // The interval is reset each time a page is selected. Page 0 gets the longer 10000
                // value and any other page gets 3000, so the first page stays up longer than the
                // rest.
                if (position == 0) {
                    topHolder.banner.setAutoTurningTime(10000);
                } else {
                    topHolder.banner.setAutoTurningTime(3000);
                }

            }
        });
    }

    /**
     * Every view is set in both branches of each check because holders are recycled. Leaving out a
     * branch would let a row show the previous moment's name, text, avatar, media or buttons.
     */
    private void initItemHolder(RecyclerView.ViewHolder holder, DynamicListBean.ListBean bean, int position) {
        DynamicItemViewHolder itemViewHolder = (DynamicItemViewHolder) holder;
        if (!TextUtils.isEmpty(bean.getNick_name())) {
            itemViewHolder.tvName.setText(bean.getNick_name());

        } else {
            itemViewHolder.tvName.setText("");
        }
        if (TextUtils.isEmpty(bean.getWords())) {
            itemViewHolder.tvContent.setVisibility(View.GONE);

        } else {
            itemViewHolder.tvContent.setVisibility(View.VISIBLE);
            itemViewHolder.tvContent.setContent(bean.getWords());
        }
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoadeUtils.loadImage(mContext, bean.getAvatar(), itemViewHolder.ivHead);
        } else {
            ImageLoadeUtils.loadImage(mContext, R.mipmap.icon_normal_bg, itemViewHolder.ivHead);
        }
        // The status label appears only on the current user's own moments whose status is -1.
        // Every other row hides it.
        if (bean.getStatus() == -1 && bean.getUser_id() == Shareds.getInstance().getUserId()) {
            itemViewHolder.tvStatus.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.tvStatus.setVisibility(View.GONE);
        }

        //是否点赞过了
        itemViewHolder.tvPraise.setSelected(bean.getIs_liked() == 1);
        setPraiseNum(itemViewHolder.tvPraise, bean.getLike_num());
        // is_liked is read when the tap happens, not when the row was bound. After a successful
        // like updates the bean, the same listener therefore sends option 0 (unlike) on the next
        // tap.
        itemViewHolder.tvPraise.setOnClickListener(v -> {
            if (bean.getIs_liked() == 1) {
                praiseMoment(itemViewHolder.tvPraise, bean, 0, position);
            } else {
                praiseMoment(itemViewHolder.tvPraise, bean, 1, position);
            }
        });
        if (bean.getVoice() != null && !TextUtils.isEmpty(bean.getVoice().getLink())) {
            itemViewHolder.llVoice.setVisibility(View.VISIBLE);
            // The duration is shown as it comes, with an s suffix, e.g. 12 is shown as 12s.
            itemViewHolder.tvVoiceTime.setText(bean.getVoice().getDuration() + "s");
            itemViewHolder.llVoice.setOnClickListener(v -> {
                playVoice(bean, itemViewHolder.lvv);
            });
        } else {
            itemViewHolder.llVoice.setVisibility(View.GONE);
        }
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            // The cut is written back into the bean, so later binds see at most four tags. subList
            // keeps the first four elements, indices 0 to 3.
            if (bean.getTags().size() > 4) {
                //最多四个
                bean.setTags(bean.getTags().subList(0, 4));
            }

            itemViewHolder.tvTags.setVisibility(View.VISIBLE);
            StringBuilder tagsStr = new StringBuilder();
            for (int j = 0; j < bean.getTags().size(); j++) {
                String tag = bean.getTags().get(j);
                tagsStr.append(tag);
                if (j != bean.getTags().size() - 1) {
                    // Tags are joined with a middle dot padded by carriage returns, and no
                    // separator follows the last tag, e.g. three tags a, b, c give a\r·\rb\r·\rc.
                    tagsStr.append("\r·\r");
                }
            }
            itemViewHolder.tvTags.setText(tagsStr.toString());
        } else {
            itemViewHolder.tvTags.setVisibility(View.GONE);
        }
        if (bean.getVideo() != null && !TextUtils.isEmpty(bean.getVideo().getLink())) {
            itemViewHolder.mPlayer.setVisibility(View.VISIBLE);
            // The video link, size and duration are set on the player. The row's adapter position
            // is then passed both as the play position and, as text, as the play tag (e.g. "7" for
            // position 7).
            itemViewHolder.mPlayer.setUp(bean.getVideo().getLink(), false, "");
            itemViewHolder.mPlayer.setParams(bean.getVideo().getWidth(), bean.getVideo().getHeight());
            itemViewHolder.mPlayer.setDuration(bean.getVideo().getDuration());
            itemViewHolder.mPlayer.setVisibility(View.VISIBLE);
            itemViewHolder.mPlayer.setPlayPosition(position);
            itemViewHolder.mPlayer.setPlayTag("" + position);
        } else {
            itemViewHolder.mPlayer.setVisibility(View.GONE);
        }
        if (bean.getThumb_images() != null && bean.getThumb_images().size() > 0) {

            itemViewHolder.rvPhoto.setVisibility(View.VISIBLE);
            // A fresh three-column grid and photo adapter are built on every bind. A recycled row
            // therefore never keeps the previous moment's thumbnails.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            itemViewHolder.rvPhoto.setLayoutManager(layoutManager);
            BaseRecyclerMoreAdapter<String> adapter = new SweetMomentPhotoAdapter(mContext);
            itemViewHolder.rvPhoto.setAdapter(adapter);
            adapter.addItems(bean.getThumb_images());
        } else {
            itemViewHolder.rvPhoto.setVisibility(View.GONE);
        }


        // Both buttons are hidden first, so exactly one ends up visible: chat for chat_type 0 or
        // 1, and accost for any other value.
        itemViewHolder.tvChat.setVisibility(View.GONE);
        itemViewHolder.tvAccost.setVisibility(View.GONE);
        if (bean.getChat_type() == 0 || bean.getChat_type() == 1) {
            //可以发消息了
            itemViewHolder.tvChat.setVisibility(View.VISIBLE);
        } else {
            //搭讪
            itemViewHolder.tvAccost.setVisibility(View.VISIBLE);
        }
        //搭讪方法
        itemViewHolder.tvAccost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOneChat(bean, position);
            }
        });
        // Both buttons send the same start-chat request. They differ only in which one is visible.
        itemViewHolder.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOneChat(bean, position);
            }
        });

        //跳转到主页
        itemViewHolder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SweetUserDetailActivity.toActivity(bean.getUser_id());
            }
        });

    }

    /**
     * A tap toggles playback. If this row's wave view is already playing, the shared player and
     * the animation are stopped. Otherwise the voice link is played and a listener is set on the
     * shared AudioUtil. A moment without a voice link does nothing.
     */
    private void playVoice(DynamicListBean.ListBean listBean, LineWaveVoiceView lvv) {
        if (listBean != null && listBean.getVoice() != null && !TextUtils.isEmpty(listBean.getVoice().getLink())) {
            if (lvv.isPlaying()) {
                AudioUtil.getInstance().stop();
                lvv.stopPlay();
            } else {
                AudioUtil.getInstance().playVoice(mContext, listBean.getVoice().getLink());
                // The listener is set right after playback is requested. The wave animation starts
                // only when haveWindowPermission reports isRealPlay as true, and it stops when
                // onStop arrives.
                AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                    @Override
                    public void haveWindowPermission(boolean isRealPlay) {
                        a.d(" haveWindowPermission = " + isRealPlay);
                        if (isRealPlay) {
                            lvv.startPlay();
                        }
                    }

                    @Override
                    public void onDuration(int duration) {
                    }

                    @Override
                    public void onStop() {
                        if (lvv != null) {
                            lvv.stopPlay();
                        }
                    }
                });

            }

        }
    }

    /**
     * 点赞动态
     *
     * @param tvPraise 点赞按钮
     * @param item     item
     * @param option   0 取消点赞  1 点赞
     */
    private void praiseMoment(TextView tvPraise, DynamicListBean.ListBean item, int option, int position) {


        // Sends moment_id and option to the like endpoint, and the request is tagged with this
        // adapter. The bean and the counter change only in onSuccess, so a failed request leaves
        // the row as it was.
        com.lzy.okgo.OkGo.<LzyResponse<CommonBean>>post(ApiPaths.PRAISE_MOMENT)
                .params("moment_id", item.getMoment_id())
                .params("option", option)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                a.d("onSuccess = " + position);
                //如果已经回收了
                if (mContext == null) return;
                // A second tap sent before the first answer asks for the state already reached.
                if (item.getIs_liked() == option) return;
                // The bean is changed in place, so the listener set at bind time sees the new
                // state on the next tap.
                item.setIs_liked(option);
                if (option == 1) {
                    // The count moves by exactly one per change of state, e.g. 41 becomes 42 on
                    // like and 40 on unlike.
                    item.setLike_num(item.getLike_num() + 1);
                    setPraiseNum(tvPraise, item.getLike_num());
                } else {
                    item.setLike_num(item.getLike_num() - 1);
                    setPraiseNum(tvPraise, item.getLike_num());
                }

                // Asks for a rebind of this row, which redraws the selected state of the like
                // button from the updated is_liked.
                notifyItemChanged(position, "");
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * A count of 10000 or more is shown in units of ten thousand with a W suffix, and one of 1000
     * or more in thousands with a K suffix, both with one decimal. For example, 12345 gives 1.2W,
     * 1500 gives 1.5K and 999 stays 999. A null view is ignored.
     */
    private void setPraiseNum(TextView tvPraise, int praiseNum) {
        if (tvPraise == null) return;
        if (praiseNum >= 10000) {
            tvPraise.setText(String.format("%.1f", praiseNum * 0.0001) + "W");
        } else if (praiseNum >= 1000) {
            tvPraise.setText(String.format("%.1f", praiseNum * 0.001) + "K");
        } else {
            tvPraise.setText(praiseNum + "");
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        a.d(" onCreateViewHolder = " + viewType);
        // Any view type other than VIEW_TYPE_NORMAL inflates the banner header layout.
        if (viewType == VIEW_TYPE_NORMAL) {
            return new DynamicItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sweet_dynamic_new, parent, false));
        } else {
            return new TopItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_banner, parent, false));

        }
    }

    /**
     * Only position 0 is refreshed, so the moment rows are not rebound when the banner list
     * arrives.
     */
    public void setBeanList(List<WallBean.ListDTO> list) {
        this.beanList = list;
        a.d(" setBeanList -->> ");
        notifyItemChanged(0, "");
    }

    /**
     * Holder for the header. Its banner field is filled by ButterKnife.bind in the constructor.
     */
    public static class TopItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        Banner banner;

        public TopItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for a moment row. ButterKnife.bind fills its fields from the row layout in the
     * constructor, and the fields stay non-private so the binding class can assign them.
     */
    public static class DynamicItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        ExpandableTextView tvContent;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rv_photo)
        RecyclerView rvPhoto;
        @BindView(R.id.tv_praise)
        TextView tvPraise;
        @BindView(R.id.lvv)
        LineWaveVoiceView lvv;
        @BindView(R.id.ll_voice)
        LinearLayout llVoice;
        @BindView(R.id.tv_voice_time)
        TextView tvVoiceTime;
        @BindView(R.id.player)
        SweetSmallGSYVideoPlayer mPlayer;
        @BindView(R.id.tv_chat)
        TextView tvChat;
        @BindView(R.id.tv_accost)
        TextView tvAccost;
        @BindView(R.id.tv_tags)
        TextView tvTags;
        @BindView(R.id.cl_main)
        ConstraintLayout clMain;

        public DynamicItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * 发起会话
     */
    private void startOneChat(DynamicListBean.ListBean bean, int position) {

        // The author's id is read when the button is tapped, from the bean captured at bind time.
        final int toUserId = bean.getUser_id();
        a.d("startOneChat  toUserId = " + toUserId);

        // Asks the server to open a chat with the moment's author, sending chat_user_id and the
        // fixed from value 6.
        com.lzy.okgo.OkGo.<LzyResponse<StartChatBean>>post(ApiPaths.START_CHAT)
                .params("chat_user_id", toUserId)
                .params("from", "6")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>() {

            @Override
            public void onError(Response<LzyResponse<StartChatBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                //如果已经回收了
                if (mContext == null) return;
                // The IM account from the response is passed to ChatActivity as the extra
                // im_account.
                String im_account = response.body().data.getIm_account();
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("im_account", im_account);
                a.d(" old chat_type =  " + bean.getChat_type());

                // For any chat_type other than 1, including 0, autoMsgs from the server are handed
                // to ChatActivity as the serializable extra auto_bean when the list is present and
                // non-empty. The bean is then set to 1, so later taps skip this step.
                if (bean.getChat_type() != 1) {
                    //如果不能聊天
                    List<?> autoMsgs = response.body().data.getAutoMsgs();

                    if (autoMsgs != null && autoMsgs.size() > 0) {
                        a.d(" autoMsgs =  " + new Gson().toJson(autoMsgs));
                        //把自动消息交给聊天页
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("auto_bean", (Serializable) autoMsgs);
                        intent.putExtras(bundle);
                    }
                    bean.setChat_type(1);
                }
                a.d(" new chat_type =  " + bean.getChat_type());
                // The row is rebound before the activity starts, so a row that showed accost now
                // shows chat, because chat_type is now 1.
                notifyItemChanged(position, "");
                mContext.startActivity(intent);
            }
        });


    }

}
