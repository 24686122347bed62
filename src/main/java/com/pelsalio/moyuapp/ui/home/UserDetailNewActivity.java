/*
 * Shows the profile of the user id in the profile_user_id extra and acts on it. On each resume,
 * UserDetailPresenter fetches the detail and the extra data, which come back through
 * getUserDetailData and getExtraData. Those callbacks fill the banner, prices, voice intro,
 * social, tag and moment sections, and both drop a reply that arrives while the screen is closing.
 * onClick routes the taps: follow, voice, gift, chat or accost, a video call that checks for a
 * coupon, a voice call-back, the WeChat lookup and, on the viewer's own profile only, the edit
 * entries. mDetailsBean holds the latest detail that most of these actions read.
 */
package com.pelsalio.moyuapp.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.gavin.view.flexible.FlexibleLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.ChatAccostBean;
import com.pelsalio.moyuapp.bean.home.HasCallCouponBean;
import com.pelsalio.moyuapp.bean.home.RotationBean;
import com.pelsalio.moyuapp.bean.home.StartChatBean;
import com.pelsalio.moyuapp.bean.home.UserDetailExtraBean;
import com.pelsalio.moyuapp.bean.home.UserDetailsBean;
import com.pelsalio.moyuapp.bean.home.WeChatLookBean;
import com.pelsalio.moyuapp.bean.message.ChatLockBean;
import com.pelsalio.moyuapp.call.AppConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.AccostDialog;
import com.pelsalio.moyuapp.dialog.AccostNoteDialog;
import com.pelsalio.moyuapp.dialog.CallNoteDialog;
import com.pelsalio.moyuapp.dialog.HeartNoteDialog;
import com.pelsalio.moyuapp.dialog.WeChatNoteDialog;
import com.pelsalio.moyuapp.dialog.WechatCostDialog;
import com.pelsalio.moyuapp.dialog.WechatDialog;
import com.pelsalio.moyuapp.ui.dynamic.activity.UserDynamicActivity;
import com.pelsalio.moyuapp.ui.gift.fragment.GiftDialog;
import com.pelsalio.moyuapp.ui.home.adapter.UserDetailBannerAdapter;
import com.pelsalio.moyuapp.ui.home.adapter.UserDetailFlexAdapter;
import com.pelsalio.moyuapp.ui.home.mvp.UserDetailPresenter;
import com.pelsalio.moyuapp.ui.home.mvp.UserDetailView;
import com.pelsalio.moyuapp.ui.me.activity.SetSignatureActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetPublishDynamicActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDynamicActivity;
import com.pelsalio.moyuapp.ui.yellow.adapter.userDetail.SweetMomentAdapter;
import com.pelsalio.moyuapp.ui.yellow.adapter.userDetail.SweetSocialAdapter;
import com.pelsalio.moyuapp.utils.AppUtil;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The earlier profile screen for one user id, bound by UserDetailNewActivity_ViewBinding. It does the
 * jobs of SweetUserDetailActivity through the same presenter, requests and dialogs; nothing opens it.
 */
public class UserDetailNewActivity extends BaseActivity implements UserDetailView {
    /**
     * Views set by the binding. init reads mBanner, mFlexibleLayout and the self-only views
     * straight away, so they must be bound before init runs.
     */
    FlexibleLayout mFlexibleLayout;
    NestedScrollView mScrollView;
    ConstraintLayout clBottom;
    RecyclerView rvGift, rvQuestion, rvTags, mRvMoment, rvSocial, rvLoveTags;
    Banner mBanner;
    TextView mTvUsername, mTvSex, mTvXing, mTvCity, tvID, mTvMeiliValue, mTvMeiliLevel, tvHqValue, tvHqLevel,
            mTvIsReal, mTvIsHead, mTvIsPhone, mTvIsWx, tvSign, tvTitleGift, tvTitleMoment, tvTitleTags,
            tvTitleQuestion, tvTitleVerfy, tvLevelTitle, tvMsg, tvVoiceTime, tvCostNote, tvCouponNote,
            tvTitleSocial, tvTitleLove, tvUserHq, tvUserTL, tvGiftMore, mTvAttention, mTvGift, tvMomentMore,
            tvSoundCall, tvChatAccost, tvChatWx;
    ImageView mIvOnline, ivNoteEdit, ivGift, ivVip, ivRealName, ivRealPhoto;
    LinearLayout llMoment, llAccost, llMl, llHq, llAddMoment, llAddQuestion, llAddSign, llAddTags, llVoice,
            llAddSocial, llLoveTags;
    LineWaveVoiceView lvv;
    FrameLayout flEdit, flVideo;

    /**
     * Created on the first resume and kept for the life of the screen.
     */
    private UserDetailPresenter mPresenter;
    /**
     * 0 when the extra is missing; in that case onResume sends no request.
     */
    private int mCurrentUserId;
    /**
     * The latest detail reply, or null until the first one arrives. The follow, gift, voice and
     * WeChat actions do nothing while it is null.
     */
    private UserDetailsBean mDetailsBean;
    /**
     * Created on the first gift tap and reused afterwards.
     */
    private GiftDialog mGiftDialog;
    /**
     * True while the accost gift animation runs, so a second accost reply cannot start an
     * overlapping animation.
     */
    private boolean isPlayAnim;
    /**
     * The video_call entry of a detail reply; if it is locked, a video tap opens HeartNoteDialog
     * instead of calling.
     */
    private ChatLockBean callVideoBean;

    /** Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is required. */
    public static void toActivity(int userId) {
        Intent intent = new Intent(MyApplication.getInstance(), UserDetailNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // init reads this key back, defaulting to 0.
        intent.putExtra("profile_user_id", userId);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail_new;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        mCurrentUserId = getIntent().getIntExtra("profile_user_id", 0);
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        // The banner takes half the window height; for example, a 1920 px window gives a 960 px
        // banner.
        layoutParams.height = ScreenUtils.getWindowsHeight(mContext) / 2;
        mBanner.setLayoutParams(layoutParams);
        mFlexibleLayout.setEnable(true);
        // The header may stretch only while the scroll view is at its top. Refresh is off, and the
        // default refresh view completes immediately.
        mFlexibleLayout.setHeader(mBanner).setReadyListener(() -> mScrollView != null && mScrollView.getScrollY() == 0)
                .setRefreshable(false)
                .setDefaultRefreshView(() -> mFlexibleLayout.onRefreshComplete());
        // The own profile gets the edit and add entries; other users get the bottom bar.
        int selfVisibility = isSelf() ? View.VISIBLE : View.GONE;
        for (View v : new View[]{flEdit, ivNoteEdit, llAddMoment, llAddQuestion, llAddSign, llAddTags, llAddSocial, llLoveTags}) {
            v.setVisibility(selfVisibility);
        }
        // The bottom bar and the accost entry work the other way round: they are shown only on
        // other users' profiles.
        clBottom.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        llAccost.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
    }

    public boolean isSelf() {
        // A missing extra (0) also counts as self when the stored user id is 0.
        return mCurrentUserId == Shareds.getInstance().getUserId();
    }

    /** Detail and extra data are fetched again on every resume, as on the newer screen. */
    @Override
    protected void onResume() {
        super.onResume();
        // Created here rather than in init, so the presenter exists before the first request.
        if (mPresenter == null) mPresenter = new UserDetailPresenter(this, this);
        if (mCurrentUserId != 0) {
            // Ids are sent as strings. Both requests go out on every resume, so coming back from
            // an edit screen reloads the profile.
            mPresenter.getUserDetail(mCurrentUserId + "");
            mPresenter.getUserDetailExtra(mCurrentUserId + "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing voice intro when the screen leaves the foreground.
        AudioUtil.getInstance().stop();
    }

    /** ll_ml, ll_hq and iv_more are bound too, but the app has no screen or request for them. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_attention) {
            // is_liked == 1 sends 0 to unfollow; the label changes in attentionSuccess.
            if (mPresenter != null && mDetailsBean != null) {
                mPresenter.userAttention(mCurrentUserId + "", mDetailsBean.getIs_liked() == 1 ? 0 : 1);
            }
        } else if (id == R.id.ll_voice) {
            playVoice();
        } else if (id == R.id.tv_gift || id == R.id.tv_gift_more) {
            sendGift();
        } else if (id == R.id.fl_msg || id == R.id.tv_chat_accost) {
            // Chat is refused only when the detail is loaded and can_chat is not 1. Before the
            // first reply arrives, the tap goes through.
            if (mDetailsBean != null && mDetailsBean.getCan_chat() != 1) {
                ToastUtil.showToast("该用户暂时无法私聊哦~");
            } else if (ClickUtils.isFastClick()) {
                // tv_chat_accost sends the accost gift; fl_msg opens an ordinary chat through the
                // presenter.
                if (id == R.id.tv_chat_accost) {
                    showAccostGift(mCurrentUserId);
                } else if (mPresenter != null) {
                    mPresenter.startChat(mCurrentUserId + "");
                }
            }
        } else if (!ClickUtils.isFastClick()) {
            return;
        } else if (id == R.id.fl_video) {
            // A locked video_call entry shows HeartNoteDialog instead of placing the call.
            if (callVideoBean != null && callVideoBean.getLocked() == 1) {
                new HeartNoteDialog(mContext, 1, callVideoBean).show();
            } else {
                getCouponNum();
            }
        } else if (id == R.id.tv_phone) {
            // A voice call to this user goes through CallManager.callBack with the voice call
            // type.
            CallManager.getInstance().callBack(this, mCurrentUserId, AppConstants.SOUND_CALL_TYPE);
        } else if (id == R.id.tv_chat_wx) {
            // confirm 0 is the first request, and the reply decides between showing the contact
            // and showing the cost dialog. On the own profile the tap does nothing.
            if (!isSelf()) lookWechat(0);
        } else if (id == R.id.tv_moment_more) {
            SweetUserDynamicActivity.toActivity(mContext, mCurrentUserId);
        } else if (!isSelf()) {
            return; // the edit and add entries act only on the viewer's own profile
        } else if (id == R.id.ll_add_dt) {
            startActivity(new Intent(mContext, SweetPublishDynamicActivity.class));
        } else if (id == R.id.ll_add_sign) {
            startActivity(new Intent(mContext, SetSignatureActivity.class));
        } else if (id == R.id.ll_add_tags) {
            TagsActivity.toActivity(mContext, null);
        } else if (id == R.id.ll_add_love_tags) {
            LoveTagsActivity.toActivity(mContext, null);
        } else if (id == R.id.fl_edit || id == R.id.ll_add_social || id == R.id.ll_add_question) {
            UserEditInfoActivity.toActivity(mContext);
        }
    }

    /** Toggles the voice intro: stops it while the waveform runs, otherwise plays the link. */
    private void playVoice() {
        // Without a voice link there is nothing to play, which also makes the call from
        // getUserDetailData harmless.
        if (mDetailsBean == null || mDetailsBean.getVoice() == null || TextUtils.isEmpty(mDetailsBean.getVoice().getLink())) return;
        // The waveform's playing state stands for the intro's state, so a tap while it runs stops
        // both.
        if (lvv.isPlaying()) {
            AudioUtil.getInstance().stop();
            lvv.stopPlay();
            return;
        }
        AudioUtil.getInstance().playVoice(mContext, mDetailsBean.getVoice().getLink());
        // Set after playback starts, and it replaces any earlier listener.
        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
            @Override
            public void haveWindowPermission(boolean have) {
                // The waveform starts only when the callback reports that the permission is
                // granted.
                if (have) lvv.startPlay();
            }

            @Override
            public void onDuration(int duration) {
            }

            @Override
            public void onStop() {
                if (lvv != null) lvv.stopPlay();
            }
        });
    }

    /** A free-call coupon lets the user choose in CallNoteDialog; none, or a failed lookup, starts a paid call. */
    private void getCouponNum() {
        OkGo.<LzyResponse<HasCallCouponBean>>post(ApiPaths.HAS_CALL_COUPON).tag(this)
                .execute(new JsonCallback<LzyResponse<HasCallCouponBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HasCallCouponBean>> response) {
                        super.onError(response);
                        if (mContext == null || mContext.isFinishing()) return;
                        startCallVideo(false);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HasCallCouponBean>> response) {
                        if (mContext == null || mContext.isFinishing()) return;
                        if (response.body().data != null && response.body().data.getFree_call_coupon() > 0) {
                            CallNoteDialog callNoteDialog = new CallNoteDialog(mContext);
                            callNoteDialog.show();
                            // Choice 0 uses the free coupon; any other choice places a paid call.
                            callNoteDialog.setOnChoiceListener(position -> startCallVideo(position == 0));
                        } else {
                            startCallVideo(false);
                        }
                    }
                });
    }

    private void startCallVideo(boolean givingFree) {
        // If a call is already in progress nothing happens; otherwise video permission is checked
        // before the presenter starts the call.
        CallManager.getInstance().checkCallState(isCalling -> {
            if (isCalling) return;
            PermissionUtils.checkVideoPermission(UserDetailNewActivity.this, granted -> {
                if (granted) {
                    if (mPresenter != null) mPresenter.startCallVideo(mCurrentUserId + "", givingFree);
                } else {
                    ToastUtil.showToast(AppConstants.VIDEO_PERMISSION_TIP);
                }
            });
        });
    }

    private void sendGift() {
        // A tap too soon after the last one, or a profile not yet loaded, is dropped, since the
        // gift needs the recipient's IM account and id.
        if (!AppUtil.noFastClick2() || mDetailsBean == null) return;
        // Built on whatever activity is on top at the first tap, and reused after that.
        if (mGiftDialog == null) mGiftDialog = new GiftDialog((FragmentActivity) ActivityUtils.getTopActivity());
        // A tap while the dialog is open does nothing.
        if (!mGiftDialog.isShowing()) {
            mGiftDialog.showDialog(mDetailsBean.getIm_account(), mDetailsBean.getUser_id(), mDetailsBean.getNick_name());
        }
    }

    /**
     * A woman starts a one-to-one chat and opens ChatActivity; a man sends the accost gift. Code 100009
     * shows AccostNoteDialog and 400015 opens AccostDialog, as on the newer screen.
     */
    private void showAccostGift(int chatUserId) {
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            OkGo.<LzyResponse<StartChatBean>>post(ApiPaths.START_ONE_CHAT).params("chat_user_id", chatUserId).params("from", "1").tag(this)
                    .execute(new JsonCallback<LzyResponse<StartChatBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                            if (mContext == null) return;
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            // The chat opens on the IM account returned by the server.
                            intent.putExtra("im_account", response.body().data.getIm_account());
                            List<?> autoMsgs = response.body().data.getAutoMsgs();
                            // Automatic messages are attached under auto_bean only when the list
                            // is non-empty.
                            if (autoMsgs != null && autoMsgs.size() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("auto_bean", (Serializable) autoMsgs);
                                intent.putExtras(bundle);
                            }
                            mContext.startActivity(intent);
                        }
                    });
            // Only that case stops here. Everyone else, including a viewer with no stored own
            // info, goes on to the accost request below.
            return;
        }
        OkGo.<LzyResponse<ChatAccostBean>>post(ApiPaths.CHAT_ACCOST).params("chat_user_id", chatUserId).tag(this)
                .execute(new JsonCallback<LzyResponse<ChatAccostBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<ChatAccostBean>> response) {
                        super.onError(response);
                        if (response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception.getCode() == 100009) {
                                new AccostNoteDialog(mContext).show();
                            } else if (exception.getCode() == 400015) {
                                // For 400015 the error's data is cast to ChatAccostBean and passed
                                // to AccostDialog with this user's id. Other codes show nothing.
                                new AccostDialog(mContext, (ChatAccostBean) exception.getData(), chatUserId, 2).show();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                        if (mContext == null || response.body().data == null) return;
                        // A successful accost plays the gift image that the server returns.
                        startGiftAnimation(response.body().data.getGift_show_image());
                    }
                });
    }

    /** Grows the gift image in over 2 s, then shrinks and fades it out over 1 s and hides it. */
    private void startGiftAnimation(String giftUrl) {
        // The flag is cleared only in the final end action, so any request made during the 3 s
        // animation is ignored.
        if (isPlayAnim || isFinishing() || isDestroyed() || TextUtils.isEmpty(giftUrl)) return;
        isPlayAnim = true;
        ivGift.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mContext, giftUrl, ivGift);
        // Starts invisible and at zero size, so the first phase grows it from nothing.
        ivGift.setScaleX(0);
        ivGift.setScaleY(0);
        ivGift.setAlpha(0f);
        ivGift.animate().scaleX(1).scaleY(1).alpha(1).setDuration(2000).withEndAction(() ->
                ivGift.animate().scaleX(0).scaleY(0).alpha(0).setDuration(1000).withEndAction(() -> {
                    ivGift.setVisibility(View.GONE);
                    isPlayAnim = false;
                }));
    }

    /**
     * Code 400014 opens WeChatNoteDialog with the server message; a success without account and QR code
     * opens the cost dialog, otherwise the contact is shown.
     */
    private void lookWechat(int confirm) {
        if (mDetailsBean == null) return;
        // confirm is forwarded as given; this screen only ever sends 0.
        OkGo.<LzyResponse<WeChatLookBean>>post(ApiPaths.LOOK_WECHAT).params("profile_user_id", mDetailsBean.getUser_id())
                .params("confirm", confirm).tag(this)
                .execute(new JsonCallback<LzyResponse<WeChatLookBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<WeChatLookBean>> response) {
                        super.onError(response);
                        // Network or parsing failures, and replies to a closing screen, show
                        // nothing.
                        if (isFinishing() || isDestroyed() || !(response.getException() instanceof MyServerException)) return;
                        MyServerException exception = (MyServerException) response.getException();
                        if (exception.getCode() == 400014) {
                            // A 400014 error without a WeChatLookBean payload shows nothing; other
                            // server codes toast the message.
                            if (exception.getData() instanceof WeChatLookBean) {
                                new WeChatNoteDialog(UserDetailNewActivity.this, (WeChatLookBean) exception.getData(), exception.getMsg()).show();
                            }
                        } else {
                            ToastUtil.showToast(exception.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WeChatLookBean>> response) {
                        if (isFinishing() || isDestroyed() || response.body().data == null) return;
                        WeChatLookBean data = response.body().data;
                        // Both fields empty means the contact is not shown, so the cost dialog
                        // opens with the coin cost and the user id. If either field is present,
                        // the contact is shown.
                        if (TextUtils.isEmpty(data.getWechat_account()) && TextUtils.isEmpty(data.getWechat_qrcode())) {
                            new WechatCostDialog(UserDetailNewActivity.this, data.getCost_coin(), mDetailsBean.getUser_id()).show();
                        } else {
                            new WechatDialog(mContext, data).show();
                        }
                    }
                });
    }

    @Override
    public void showUserDetailError(String error) {
    }
    @Override
    public void getUserDetailData(UserDetailsBean bean) {
        // Replies that arrive while the screen is closing are dropped, so they do not touch its
        // views.
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) return;
        mDetailsBean = bean;
        mTvAttention.setText(bean.getIs_liked() == 1 ? "已关注" : "关注");
        mTvUsername.setText(bean.getNick_name());
        mTvCity.setVisibility(TextUtils.isEmpty(bean.getCity()) ? View.GONE : View.VISIBLE);
        mTvCity.setText(bean.getCity());
        tvID.setText("ID: " + bean.getUser_profile_id());
        llVoice.setVisibility(bean.getVoice() != null ? View.VISIBLE : View.GONE);
        if (bean.getVoice() != null) tvVoiceTime.setText(bean.getVoice().getDuration() + "s");
        // Prices as on the newer screen: zero prices left out, the line hidden when all are zero.
        DecimalFormat df = new DecimalFormat("#");
        StringBuilder builder = new StringBuilder();
        // The pattern # rounds to a whole number with half-even rounding; for example, 30.0 shows
        // as 30 and 12.5 as 12.
        if (bean.getCoin_setting() != 0) builder.append("语音:" + df.format(bean.getCoin_setting()) + "金币/分钟");
        // Each later entry starts with two \r characters as a separator. For example, voice 30
        // with video 0 and chat 5 gives 语音:30金币/分钟 followed by the chat price.
        if (bean.getVideo_coin_setting() != 0) builder.append("\r\r视频:" + df.format(bean.getVideo_coin_setting()) + "金币/分钟");
        if (bean.getChat_coin_setting() != 0) builder.append("\r\r私信:" + df.format(bean.getChat_coin_setting()) + "金币/条");
        tvCostNote.setVisibility(builder.length() == 0 ? View.GONE : View.VISIBLE);
        tvCostNote.setText(builder.toString());

        // The video, if any, comes first as type 1, followed by each poster as type 0.
        List<RotationBean> bannerList = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getVideo_link())) bannerList.add(rotation(1, bean.getVideo_link()));
        if (bean.getBig_poster() != null) {
            for (String link : bean.getBig_poster()) bannerList.add(rotation(0, link));
        }
        // A new indicator and a new adapter are built on every reply, replacing the previous ones.
        IndicatorView indicatorView = new IndicatorView(this).setIndicatorColor(Color.DKGRAY).setIndicatorSelectorColor(Color.WHITE);
        indicatorView.getParams().bottomMargin = ScreenUtils.dip2px(mContext, 30);
        mBanner.setIndicator(indicatorView);
        // Auto-play runs only when there is no profile video.
        mBanner.setAutoPlay(TextUtils.isEmpty(bean.getVideo_link()));
        UserDetailBannerAdapter bannerAdapter = new UserDetailBannerAdapter(mContext);
        mBanner.setAdapter(bannerAdapter);
        bannerAdapter.updateItems(bannerList);

        boolean hasSocial = bean.getSocial_profile() != null && bean.getSocial_profile().size() > 0;
        rvSocial.setVisibility(hasSocial ? View.VISIBLE : View.GONE);
        if (hasSocial) {
            rvSocial.setLayoutManager(new GridLayoutManager(mContext, 2));
            rvSocial.setNestedScrollingEnabled(false);
            SweetSocialAdapter socialAdapter = new SweetSocialAdapter(mContext);
            rvSocial.setAdapter(socialAdapter);
            socialAdapter.addItems(bean.getSocial_profile());
        }
        // playVoice toggles playback, so if the waveform is still running from an earlier reply,
        // this call stops it instead of replaying.
        playVoice();
        // Only the video_call entry is kept, as on the newer screen.
        if (bean.getFunctions() != null) {
            // If several video_call entries exist, the last one wins.
            for (ChatLockBean lock : bean.getFunctions()) {
                if (lock != null && "video_call".equals(lock.getType())) callVideoBean = lock;
            }
        }
    }

    @Override
    public void attentionSuccess(int liked) {
        // Ignored if the detail has not loaded yet, because there is no bean to update.
        if (mDetailsBean == null) return;
        mDetailsBean.setIs_liked(liked);
        if (mTvAttention != null) mTvAttention.setText(liked == 1 ? "已关注" : "关注");
    }

    @Override
    public void attentionError(String error) {
    }

    @Override
    public void showExtraError(String error) {
    }

    @Override
    public void getExtraData(UserDetailExtraBean bean) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) return;
        if (!TextUtils.isEmpty(bean.getText_intro())) {
            tvSign.setText(bean.getText_intro());
        } else {
            // Without an intro, the owner sees a prompt to set one and other viewers see a notice
            // that none is set.
            tvSign.setText(isSelf() ? "点击设置个性签名,让别人多了解你一点~" : "ta还没有设置个性签名哦~");
        }
        showTags(rvTags, tvTitleTags, bean.getTag_info());
        showTags(rvLoveTags, tvTitleLove, bean.getLove_tag_info());
        // Missing moment info counts as having no moments.
        List<String> moments = bean.getMoment_info() == null ? null : bean.getMoment_info().getList();
        boolean hasMoments = moments != null && moments.size() > 0;
        mRvMoment.setVisibility(hasMoments ? View.VISIBLE : View.GONE);
        // The link to more moments appears only on other users' profiles.
        tvMomentMore.setVisibility(hasMoments && !isSelf() ? View.VISIBLE : View.GONE);
        if (hasMoments) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvMoment.setLayoutManager(layoutManager);
            mRvMoment.setNestedScrollingEnabled(false);
            SweetMomentAdapter momentAdapter = new SweetMomentAdapter(mContext);
            mRvMoment.setAdapter(momentAdapter);
            // At most four moments are shown; for example, seven moments show the first four.
            momentAdapter.updateItems(moments.size() > 4 ? moments.subList(0, 4) : moments);
            // Tapping any moment opens this user's full moment list, whichever position was
            // tapped.
            momentAdapter.setItemClickListener(i -> UserDynamicActivity.toActivity(mContext, mCurrentUserId));
        }
        // Both are shown only on other users' profiles, and only when the flag is exactly 1.
        tvChatWx.setVisibility(bean.getShow_wechat() == 1 && !isSelf() ? View.VISIBLE : View.GONE);
        tvCouponNote.setVisibility(bean.getFree_call_coupon() == 1 && !isSelf() ? View.VISIBLE : View.GONE);
    }

    /** A banner item: type 1 is the profile video, type 0 a poster. */
    private static RotationBean rotation(int type, String link) {
        RotationBean item = new RotationBean();
        item.setType(type);
        item.setLink(link);
        return item;
    }

    /** An empty list hides the list, and on other users' profiles its title too. */
    private void showTags(RecyclerView list, TextView title, UserDetailExtraBean.TagInfoDTO info) {
        boolean has = info != null && info.getList() != null && info.getList().size() > 0;
        list.setVisibility(has ? View.VISIBLE : View.GONE);
        title.setVisibility(has || isSelf() ? View.VISIBLE : View.GONE);
        if (!has) return;
        list.setNestedScrollingEnabled(false);
        // The flexbox layout wraps the tags into as many rows as they need.
        list.setLayoutManager(new FlexboxLayoutManager(mContext));
        UserDetailFlexAdapter adapter = new UserDetailFlexAdapter(mContext);
        list.setAdapter(adapter);
        adapter.updateItems(info.getList());
    }
}
