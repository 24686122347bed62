/*
 * Shows a user's profile page, either the signed-in user's own or someone else's. The activity
 * reads a user id from its launch intent and shapes the layout for self or other. On each resume
 * with a nonzero id it asks UserDetailPresenter for the main details and the extra data. The
 * presenter answers through the UserDetailView callbacks getUserDetailData and getExtraData, which
 * store mDetailsBean and fill the banner, price line, voice clip, tag lists, moments, social grid
 * and wechat row. Click handlers then use mDetailsBean, mCurrentUserId and callVideoBean to
 * follow, chat, greet, send gifts or start video calls. Several of these go through direct OkGo
 * posts whose callbacks first check that the activity is still alive.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gavin.view.flexible.FlexibleLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.ChatAccostBean;
import com.pelsalio.moyuapp.bean.home.HasCallCouponBean;
import com.pelsalio.moyuapp.bean.home.RotationBean;
import com.pelsalio.moyuapp.bean.home.StartChatBean;
import com.pelsalio.moyuapp.bean.home.UserDetailExtraBean;
import com.pelsalio.moyuapp.bean.home.UserDetailsBean;
import com.pelsalio.moyuapp.bean.home.WeChatLookBean;
import com.pelsalio.moyuapp.bean.message.ChatLockBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.call.AppConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.dialog.AccostDialog;
import com.pelsalio.moyuapp.dialog.AccostNoteDialog;
import com.pelsalio.moyuapp.dialog.CallNoteDialog;
import com.pelsalio.moyuapp.dialog.HeartNoteDialog;
import com.pelsalio.moyuapp.dialog.WeChatNoteDialog;
import com.pelsalio.moyuapp.dialog.WechatCostDialog;
import com.pelsalio.moyuapp.dialog.WechatDialog;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.listener.CouponCallback;
import com.pelsalio.moyuapp.ui.dynamic.activity.UserDynamicActivity;
import com.pelsalio.moyuapp.ui.gift.fragment.GiftDialog;
import com.pelsalio.moyuapp.ui.home.LoveTagsActivity;
import com.pelsalio.moyuapp.ui.home.TagsActivity;
import com.pelsalio.moyuapp.ui.home.UserEditInfoActivity;
import com.pelsalio.moyuapp.ui.home.adapter.UserDetailBannerAdapter;
import com.pelsalio.moyuapp.ui.home.adapter.UserDetailFlexAdapter;
import com.pelsalio.moyuapp.ui.home.mvp.UserDetailPresenter;
import com.pelsalio.moyuapp.ui.home.mvp.UserDetailView;
import com.pelsalio.moyuapp.ui.me.activity.SetSignatureActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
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
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements UserDetailView so the presenter built in initPresenter can push its results back
 * here. The views come from ButterKnife BindView fields, so each annotated field needs a matching
 * id in the layout returned by getLayoutId.
 */
public class SweetUserDetailActivity extends BaseActivity implements UserDetailView {

    /**
     * Header carousel. initFlexLayout sets its height to half the window, and initBanner replaces
     * its items and indicator on every details load.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Wraps the banner as a stretchable header. It may only stretch while mScrollView sits at its
     * top.
     */
    @BindView(R.id.flexblelayout)
    FlexibleLayout mFlexibleLayout;

    /**
     * Read by the FlexibleLayout ready listener: only a scrollY of 0 lets the header stretch.
     */
    @BindView(R.id.scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_username)
    TextView tvUserName;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_id)
    TextView tvID;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;

    /**
     * Price line. It is hidden when the voice, video and chat prices are all zero.
     */
    @BindView(R.id.tv_cost_setting)
    TextView tvCostSetting;

    /**
     * Wave view for the voice clip. Its isPlaying state decides whether a tap on the voice row
     * stops or starts playback.
     */
    @BindView(R.id.lvv)
    LineWaveVoiceView lvv;

    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;

    @BindView(R.id.tv_attention)
    TextView tvAttention;

    @BindView(R.id.tv_dy_title)
    TextView tvDyTitle;

    /**
     * Link to the full moments list. It is hidden for the signed-in user and whenever the moment
     * list comes back empty.
     */
    @BindView(R.id.tv_dy_look_all)
    TextView tvLookDyAll;

    @BindView(R.id.tv_add_dy_note)
    TextView tvAddDyNote;

    @BindView(R.id.rv_moment_list)
    RecyclerView rvMomentList;

    @BindView(R.id.rv_sign_list)
    RecyclerView rvSignList;

    @BindView(R.id.tv_add_sign_note)
    TextView tvAddSignNote;

    @BindView(R.id.rv_love_list)
    RecyclerView rvLoveList;

    @BindView(R.id.tv_add_love_note)
    TextView tvAddLoveNote;

    @BindView(R.id.rv_social)
    RecyclerView rvSocial;

    @BindView(R.id.tv_add_social_note)
    TextView tvAddSocial;

    /**
     * Edit-profile button. initUserView shows it only on the user's own page.
     */
    @BindView(R.id.tv_to_edit)
    TextView tvToEdit;

    /**
     * Bottom action bar. It is shown only when viewing someone else.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_person_sign)
    TextView tvPersonSign;

    @BindView(R.id.tvgifs)
    TextView tvgifs;
    /**
     * Target of the greeting-gift animation. It stays hidden except while startGiftLargeAnimation
     * and playSmallAnimation run.
     */
    @BindView(R.id.iv_gift)
    ImageView ivGift;


    /**
     * Created lazily on the first onResume and reused for every later reload and action.
     */
    private UserDetailPresenter mPresenter;
    /**
     * Id of the profile owner, taken from the profile_user_id extra. It stays 0 when the extra is
     * missing, which makes initPresenter skip both requests and makes isSelf compare against 0.
     */
    private int mCurrentUserId;

    /**
     * Latest details from the presenter. It is null until the first getUserDetailData, and many
     * click branches skip their work or return early while it is null.
     */
    private UserDetailsBean mDetailsBean;
    @BindView(R.id.ll_wechat_view)
    LinearLayout llWechatView;
    @BindView(R.id.tv_wechat_status)
    TextView tvWechatStatus;

    /**
     * Built on the first gift tap and kept, so later taps reopen the same dialog.
     */
    private GiftDialog mGiftDialog;
    /**
     * True from the start of the large gift animation until the small animation ends or an abort
     * path clears it. While it is true, new gift animations are dropped rather than overlapped.
     */
    private boolean isPlayAnim;
    /**
     * The video_call entry picked out by setLockStatus. When its locked value is 1, the video
     * button opens HeartNoteDialog instead of trying to place a call.
     */
    private ChatLockBean callVideoBean;

    /**
     * Starts this screen from the application context. Starting an activity from a non-activity
     * context needs FLAG_ACTIVITY_NEW_TASK, which is why the flag is set. The id travels under the
     * same profile_user_id key that getIntents reads.
     */
    public static void toActivity(int userId) {
        Intent intent = new Intent(MyApplication.getInstance(), SweetUserDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("profile_user_id", userId);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweet_user_detail;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        getIntents();
        initFlexLayout();
        initUserView();
    }

    /**
     * Compares the profile id with the signed-in user's id kept in Shareds. It decides edit
     * prompts, hidden sections and which wechat behavior applies.
     */
    public boolean isSelf() {
        return mCurrentUserId == Shareds.getInstance().getUserId();
    }

    /**
     * Reads the id only when the extra is present. Without it, mCurrentUserId keeps its default of
     * 0.
     */
    private void getIntents() {
        Intent intent = getIntent();
        if (intent.hasExtra("profile_user_id")) {
            mCurrentUserId = intent.getIntExtra("profile_user_id", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initPresenter();
    }

    /**
     * Builds the presenter once, then fires both requests whenever an id exists, passing the id as
     * a string. The two results arrive through separate callbacks, getUserDetailData and
     * getExtraData.
     */
    private void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new UserDetailPresenter(this, this);
        }
        if (mPresenter != null && mCurrentUserId != 0) {
            mPresenter.getUserDetail(mCurrentUserId + "");
            mPresenter.getUserDetailExtra(mCurrentUserId + "");
        }
    }

    /**
     * Sets the initial visibility and the placeholder texts for empty sections. The self variants
     * invite the user to add content; the others only state that nothing is there. The init
     * methods later hide these placeholders or keep them, depending on whether each list is empty.
     */
    private void initUserView() {
        if (isSelf()) {
            tvToEdit.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            tvLookDyAll.setVisibility(View.GONE);

            tvAddDyNote.setText("你还没有动态哦,点击立即添加~");
            tvAddSignNote.setText("你还没有标签哦,点击立即添加~");
            tvAddLoveNote.setText("你还没有设置喜欢的类型哦,点击立即添加~");
            tvPersonSign.setText("点击设置个性签名,让别人多了解你一点~");
            tvAddSocial.setText("你还没有设置个人资料,点击添加让更多的人了解你~");
        } else {
            tvToEdit.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            tvLookDyAll.setVisibility(View.VISIBLE);
            tvAddDyNote.setText("ta还没有动态哦~");
            tvAddSignNote.setText("ta还没有标签哦~");
            tvAddLoveNote.setText("ta还没有添加喜欢的类型哦~");
            tvPersonSign.setText("ta还没有设置个性签名哦~");
            tvAddSocial.setText("ta还没有设置个人资料哦~");
        }
    }

    /**
     * Sizes the banner to half the window height, for example 1920 px gives 960 px. It then makes
     * the banner the FlexibleLayout header.
     */
    private void initFlexLayout() {
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.height = ScreenUtils.getWindowsHeight(mContext) / 2;
        mBanner.setLayoutParams(layoutParams);

        mFlexibleLayout.setEnable(true);
        // Stretching is allowed only when the scroll view exists and is scrolled to the very top.
        // Pull-to-refresh is switched off, and the default refresh callback completes at once so
        // nothing waits on it.
        mFlexibleLayout.setHeader(mBanner).setReadyListener(() -> mScrollView != null && mScrollView.getScrollY() == 0)
                .setRefreshable(false)
                .setDefaultRefreshView(() -> mFlexibleLayout.onRefreshComplete());
    }

    /**
     * Fills the name, city, id, voice row and price line from mDetailsBean. It does nothing until
     * details have loaded.
     */
    private void initOtherInfo() {
        if (mDetailsBean == null) return;
        //关注状态
        tvAttention.setText(mDetailsBean.getIs_liked() == 1 ? "已关注" : "关注");

        tvUserName.setText(mDetailsBean.getNick_name());

        // An empty or null city hides the row entirely instead of showing a blank label.
        if (TextUtils.isEmpty(mDetailsBean.getCity())) {
            tvCity.setVisibility(View.GONE);
        } else {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(mDetailsBean.getCity());
        }

        // The visible ID is getUser_profile_id. The requests in this class instead use
        // mCurrentUserId or getUser_id.
        tvID.setText("ID: " + mDetailsBean.getUser_profile_id());

        // The voice row exists only when a voice object came back. Its duration is printed with an
        // "s" suffix, for example 15 becomes "15s".
        if (mDetailsBean.getVoice() != null) {
            llVoice.setVisibility(View.VISIBLE);
            tvVoiceTime.setText(mDetailsBean.getVoice().getDuration() + "s");
        } else {
            llVoice.setVisibility(View.GONE);
        }

        // The "#" pattern prints no fractional digits, so a price of 30.0 shows as "30".
        DecimalFormat df = new DecimalFormat("#");
        // The line is hidden only when all three prices are zero. Otherwise each nonzero price is
        // appended. For example, voice 30, video 0 and chat 5 produce the voice part followed by
        // "\r\r" and the chat part, with the video part skipped.
        if (mDetailsBean.getCoin_setting() == 0 && mDetailsBean.getVideo_coin_setting() == 0 && mDetailsBean.getChat_coin_setting() == 0) {
            tvCostSetting.setVisibility(View.GONE);
        } else {
            tvCostSetting.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            if (mDetailsBean.getCoin_setting() != 0)
                builder.append("语音:" + df.format(mDetailsBean.getCoin_setting()) + "金币/分钟");
            if (mDetailsBean.getVideo_coin_setting() != 0)
                builder.append("\r\r视频:" + df.format(mDetailsBean.getVideo_coin_setting()) + "金币/分钟");
            if (mDetailsBean.getChat_coin_setting() != 0)
                builder.append("\r\r私信:" + df.format(mDetailsBean.getChat_coin_setting()) + "金币/条");

            tvCostSetting.setText(builder.toString());
        }
    }

    /**
     * One handler serves every listed id. Most branches first pass ClickUtils.isFastClick and
     * continue only when it returns true. The gift branch uses its own gate inside sendGift.
     */
    @OnClick({R.id.iv_back, R.id.tv_attention, R.id.tv_chat, R.id.tv_video,
            R.id.tv_dy_look_all, R.id.tv_add_dy_note, R.id.tv_add_sign_note,
            R.id.tv_add_love_note, R.id.tv_add_social_note, R.id.ll_voice, R.id.tv_to_edit, R.id.tv_person_sign, R.id.ll_to_accost
            , R.id.tvgifs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_attention:
                // Needs both the presenter and loaded details. It sends the opposite of the
                // current is_liked: 1 sends 0 and anything else sends 1. The label only changes
                // later, in attentionSuccess.
                if (mPresenter != null && mDetailsBean != null) {
                    if (mDetailsBean.getIs_liked() == 1) {
                        UmEvent.onEventObject("ud_cancelfollow", "主页-取消关注", "取消关注");
                        mPresenter.userAttention(mCurrentUserId + "", 0);
                    } else {
                        UmEvent.onEventObject("ud_addfollow", "主页-加关注", "加关注");
                        mPresenter.userAttention(mCurrentUserId + "", 1);
                    }
                }
                break;
            case R.id.tv_video:

                if (!ClickUtils.isFastClick()) return;

                // A locked video_call entry opens HeartNoteDialog with type 1. Otherwise the
                // free-coupon count is fetched first. An error or a zero count starts a paid call
                // directly, while a positive count lets the user choose in CallNoteDialog.
                if (callVideoBean != null && callVideoBean.getLocked() == 1) {
                    new HeartNoteDialog(mContext, 1, callVideoBean).show();
                } else {
                    getCouponNum(new CouponCallback() {
                        @Override
                        public void onError() {
                            startCallVideo(false);
                        }

                        @Override
                        public void onSuccess(int couponNum) {
                            if (couponNum > 0) {
                                showCallNoteDialog(true);
                            } else {
                                startCallVideo(false);
                            }
                        }
                    });
                }

                break;
            case R.id.ll_voice:
                // Toggles playback: a playing clip stops, an idle one starts.
                playVoice();

                break;
            // The chat button starts a chat, the accost entry sends the greeting gift. can_chat is
            // checked before the click guard, and only when details are loaded; with no details
            // yet, the request still goes out.
            case R.id.ll_to_accost:
            case R.id.tv_chat:

                if (mDetailsBean != null && mDetailsBean.getCan_chat() != 1) {
                    ToastUtil.showToast("该用户暂时无法私聊哦~");
                    return;
                }

                if (!ClickUtils.isFastClick()) return;

                if (view.getId() == R.id.ll_to_accost) {
                    showAccostGift(mCurrentUserId);
                } else if (mPresenter != null) {
                    mPresenter.startChat(mCurrentUserId + "");
                }

                break;
            case R.id.tv_dy_look_all:
                //跳转动态列表
                if (!ClickUtils.isFastClick()) return;
                UmEvent.onEventObject("ud_moments", "主页-更多动态", "更多动态");
                // Opens the moment list for the viewed user, not the signed-in one.
                SweetUserDynamicActivity.toActivity(mContext, mCurrentUserId);
                break;
            case R.id.tv_add_dy_note:
                // The add-content prompts act only on the user's own page. For other users, taps
                // pass the fast-click gate and then return without doing anything.
                if (!ClickUtils.isFastClick()) return;
                if (!isSelf()) return;
                startActivity(new Intent(mContext, SweetPublishDynamicActivity.class));
                break;
            case R.id.tv_add_sign_note:
                if (!ClickUtils.isFastClick()) return;
                if (!isSelf()) return;
                TagsActivity.toActivity(mContext, null);
                break;
            case R.id.tv_add_love_note:
                if (!ClickUtils.isFastClick()) return;
                if (!isSelf()) return;
                LoveTagsActivity.toActivity(mContext, null);
                break;
            case R.id.tv_add_social_note:

                if (!ClickUtils.isFastClick()) return;
                if (!isSelf()) return;
                break;
            case R.id.tv_person_sign:
                if (!ClickUtils.isFastClick()) return;
                if (!isSelf()) return;
                startActivity(new Intent(mContext, SetSignatureActivity.class));
                break;
            case R.id.tv_to_edit:
                // Available only on the own page, because initUserView hides this button for
                // others.
                if (!ClickUtils.isFastClick()) return;
                UmEvent.onEventObject("ud_data", "主页-编辑资料", "编辑资料");
                UserEditInfoActivity.toActivity(mContext);
                break;
            case R.id.tvgifs:
                sendGift();
                break;
        }
    }


    /**
     * Does nothing without details, a voice object and a non-empty link. If lvv is playing, it
     * stops both the audio and the wave view. Otherwise it starts the audio, then registers a
     * listener: the wave view starts only when haveWindowPermission reports true, and onStop stops
     * the wave view. getUserDetailData also calls this method, so the clip starts on its own once
     * details arrive.
     */
    private void playVoice() {
        if (mDetailsBean != null && mDetailsBean.getVoice() != null) {
            if (!TextUtils.isEmpty(mDetailsBean.getVoice().getLink())) {
                if (lvv.isPlaying()) {
                    AudioUtil.getInstance().stop();
                    lvv.stopPlay();
                } else {
                    AudioUtil.getInstance().playVoice(mContext, mDetailsBean.getVoice().getLink());
                    AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                        @Override
                        public void haveWindowPermission(boolean have) {
                            f.m.b.a.d(" haveWindowPermission = " + have);
                            if (have) {
                                lvv.startPlay();
                            }
                        }

                        @Override
                        public void onDuration(int duration) {

                        }

                        @Override
                        public void onStop() {
                            // The null check keeps a stop callback that arrives late from touching
                            // a view that is no longer bound.
                            if (lvv != null) {
                                lvv.stopPlay();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Asks the server how many free call coupons the user holds and reports the answer to the
     * listener. A network error and a reply without data both go to listener.onError, so the
     * caller falls back to a paid call. Results that arrive after the activity has started
     * finishing are dropped without calling the listener.
     */
    private void getCouponNum(CouponCallback listener) {
        f.m.b.a.d(" getCouponNum -->>  ");
        com.lzy.okgo.OkGo.<LzyResponse<HasCallCouponBean>>post(ApiPaths.HAS_CALL_COUPON)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HasCallCouponBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HasCallCouponBean>> response) {
                        super.onError(response);
                        if (mContext == null || mContext.isFinishing()) return;
                        f.m.b.a.d("  onError -->> ");
                        if (listener != null) {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HasCallCouponBean>> response) {
                        // Only a body with data yields a count. For example, free_call_coupon 2
                        // reaches onSuccess(2), and the video branch then shows the choice dialog.
                        if (response != null && response.body().data != null) {
                            if (mContext == null || mContext.isFinishing()) return;
                            int free_call_coupon = response.body().data.getFree_call_coupon();
                            f.m.b.a.d(" free_call_coupon = " + free_call_coupon);
                            if (listener != null) {
                                listener.onSuccess(free_call_coupon);
                            }
                        } else {
                            f.m.b.a.d("  onError -->> null ");
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    }
                });

    }

    /**
     * Left empty, so a failed details load keeps the placeholders and visibility set by
     * initUserView.
     */
    @Override
    public void showUserDetailError(String error) {

    }

    @Override
    public void getUserDetailData(UserDetailsBean detailsBean) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) return;
        this.mDetailsBean = detailsBean;
        initOtherInfo();
        initBanner(detailsBean);
        initSocialInfo(detailsBean);
        playVoice();
        setLockStatus();
    }

    @Override
    public void attentionSuccess(int liked) {
        f.m.b.a.d(" liked =  " + liked);
        if (mDetailsBean != null) {
            mDetailsBean.setIs_liked(liked);
            if (tvAttention != null) {
                tvAttention.setText(mDetailsBean.getIs_liked() == 1 ? "已关注" : "关注");
            }
        }
    }

    @Override
    public void attentionError(String error) {

    }

    @Override
    public void showExtraError(String error) {

    }

    @Override
    public void getExtraData(UserDetailExtraBean extraBean) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) return;
        initSignInfo(extraBean.getText_intro());
        initTags(extraBean.getTag_info());
        initLoveTagInfo(extraBean.getLove_tag_info());
        initMomentInfo(extraBean.getMoment_info());
        initWechatInfo(extraBean);
    }

    /**
     * llWechatView shows only when show_wechat is 1. On the user's own page the status reports
     * whether an account was filled in, and a no-op listener replaces any earlier one. For other
     * users the status becomes a request button that calls lookWechat(0).
     */
    private void initWechatInfo(UserDetailExtraBean bean) {
        if (mContext == null || mContext.isFinishing()) return;
        if (bean == null) return;
        llWechatView.setVisibility(bean.getShow_wechat() == 1 ? View.VISIBLE : View.GONE);
        if (isSelf()) {
            tvWechatStatus.setText(bean.getFix_wechat_account() == 1 ? "已填写" : "未填写");
            tvWechatStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //自己的主页点击无操作
                }
            });
        } else {
            tvWechatStatus.setText("申请查看");
            tvWechatStatus.setOnClickListener(v -> {
                if (!ClickUtils.isFastClick()) return;
                // Repeats the self check at tap time, so the request is never sent for the user's
                // own id.
                if (Shareds.getInstance().getUserId() == mCurrentUserId) return;
                UmEvent.onEventObject("ud_wx", "主页-微信", "微信");
                lookWechat(0);
            });
        }
    }

    /**
     * Posts the profile owner's user_id with the confirm flag; this class only ever passes 0.
     * Results are ignored once the activity is finishing or destroyed. A server error with code
     * 400014 and WeChatLookBean data shows WeChatNoteDialog with the server message. Any other
     * server error code is shown as a toast. Exceptions of other types produce no message.
     */
    private void lookWechat(int confirm) {
        if (mDetailsBean == null) return;
        com.lzy.okgo.OkGo.<LzyResponse<WeChatLookBean>>post(ApiPaths.LOOK_WECHAT)
                .params("profile_user_id", mDetailsBean.getUser_id())
                .params("confirm", confirm)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WeChatLookBean>>(false) {

                    @Override
                    public void onError(Response<LzyResponse<WeChatLookBean>> response) {
                        super.onError(response);
                        if (mContext == null || isFinishing() || isDestroyed()) return;
                        f.m.b.a.d(" onError -->> " + new Gson().toJson(response.getException()));
                        if (response != null && response.getException() != null) {
                            if (response.getException() instanceof MyServerException) {
                                MyServerException exception = (MyServerException) response.getException();
                                if (exception.getCode() == 400014) {
                                    f.m.b.a.d(" exception -->> " + new Gson().toJson(exception));
                                    if (exception.getData() != null && exception.getData() instanceof WeChatLookBean) {
                                        WeChatLookBean weChatLookBean = (WeChatLookBean) exception.getData();
                                        String msg = exception.getMsg();
                                        new WeChatNoteDialog(SweetUserDetailActivity.this, weChatLookBean, msg).show();
                                    }
                                } else {
                                    ToastUtil.showToast(exception.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WeChatLookBean>> response) {
                        f.m.b.a.d(" onSuccess -->> ");
                        if (mContext == null || isFinishing() || isDestroyed()) return;
                        // A reply with neither account nor qrcode means the details are still
                        // hidden, so the cost dialog opens with cost_coin and the user id. If
                        // either value is present, WechatDialog shows it directly.
                        if (response != null && response.body().data != null) {
                            WeChatLookBean data = response.body().data;
                            if (TextUtils.isEmpty(data.getWechat_account()) && TextUtils.isEmpty(data.getWechat_qrcode())) {
                                //查看微信花费金币弹窗
                                new WechatCostDialog(SweetUserDetailActivity.this, data.getCost_coin(), mDetailsBean.getUser_id()).show();
                            } else {
                                //直接显示微信信息
                                new WechatDialog(mContext, data).show();
                            }
                        }
                    }
                });
    }


    /**
     * A null moment_info returns without touching any view. A non-empty list is cut to at most
     * four entries: seven moments become the first four through subList. They are shown in a
     * horizontal row, and tapping any item opens UserDynamicActivity for this user. An empty list
     * hides both the row and the look-all link.
     */
    private void initMomentInfo(UserDetailExtraBean.MomentInfoDTO moment_info) {
        if (moment_info == null) return;
        List<String> listMoment = moment_info.getList();
        if (listMoment != null && listMoment.size() > 0) {
            if (listMoment.size() > 4) {
                listMoment = listMoment.subList(0, 4);
            }
            rvMomentList.setVisibility(View.VISIBLE);
            rvMomentList.setNestedScrollingEnabled(false);
            tvAddDyNote.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvMomentList.setLayoutManager(layoutManager);
            SweetMomentAdapter adapter = new SweetMomentAdapter(mContext);
            rvMomentList.setAdapter(adapter);
            adapter.updateItems(listMoment);
            adapter.setItemClickListener(i -> {
                UserDynamicActivity.toActivity(mContext, mCurrentUserId);
            });
        } else {
            tvLookDyAll.setVisibility(View.GONE);
            rvMomentList.setVisibility(View.GONE);
        }
    }

    /**
     * With no love tags, other users see neither the title nor the note, while the user's own page
     * shows the add prompt. Otherwise the tags wrap across lines in a FlexboxLayoutManager. A new
     * adapter is built on every call, so tags from an earlier load are not carried over.
     */
    private void initLoveTagInfo(UserDetailExtraBean.TagInfoDTO love_tag_info) {
        if (love_tag_info == null || love_tag_info.getList() == null || love_tag_info.getList().size() == 0) {
            rvLoveList.setVisibility(View.GONE);
            if (!isSelf()) {
                tvAddLoveNote.setVisibility(View.GONE);
                tvLoveTitle.setVisibility(View.GONE);
            } else {
                tvAddLoveNote.setVisibility(View.VISIBLE);
            }
        } else {
            rvLoveList.setVisibility(View.VISIBLE);
            tvAddLoveNote.setVisibility(View.GONE);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            rvLoveList.setLayoutManager(layoutManager);
            UserDetailFlexAdapter adapter = new UserDetailFlexAdapter(mContext);
            rvLoveList.setAdapter(adapter);
            adapter.updateItems(love_tag_info.getList());
        }
    }

    /**
     * Shows the social profile in a two-column grid, or the add note when the list is null or
     * empty. Each call sets a fresh adapter, so the addItems call starts from an empty list.
     */
    private void initSocialInfo(UserDetailsBean detailsBean) {
        if (detailsBean == null || detailsBean.getSocial_profile() == null || detailsBean.getSocial_profile().size() == 0) {
            rvSocial.setVisibility(View.GONE);
            tvAddSocial.setVisibility(View.VISIBLE);
        } else {
            rvSocial.setVisibility(View.VISIBLE);
            tvAddSocial.setVisibility(View.GONE);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            rvSocial.setLayoutManager(layoutManager);
            rvSocial.setNestedScrollingEnabled(false);
            SweetSocialAdapter adapter = new SweetSocialAdapter(mContext);
            rvSocial.setAdapter(adapter);
            adapter.addItems(detailsBean.getSocial_profile());
        }
    }

    /**
     * Builds the banner items in order. A video entry of type 1 comes first when video_link is not
     * empty, followed by one type 0 entry per big poster. For example, a video plus three posters
     * gives four items with the video at index 0. Autoplay is turned off whenever a video is
     * present.
     */
    private void initBanner(UserDetailsBean detailsBean) {
        boolean showVideo = false;
        List<RotationBean> bannerList = new ArrayList<>();
        if (!TextUtils.isEmpty(detailsBean.getVideo_link())) {
            RotationBean headVideo = new RotationBean();
            headVideo.setType(1);
            headVideo.setLink(detailsBean.getVideo_link());
            bannerList.add(headVideo);
            showVideo = true;
        }
        if (detailsBean.getBig_poster() != null) {
            for (String link : detailsBean.getBig_poster()) {
                RotationBean head = new RotationBean();
                head.setType(0);
                head.setLink(link);
                bannerList.add(head);
            }
        }

        // Dark gray dots with a white dot for the current page, placed 30 dp above the bottom
        // edge.
        IndicatorView indicatorView = new IndicatorView(this)
                .setIndicatorColor(Color.DKGRAY)
                .setIndicatorSelectorColor(Color.WHITE);
        indicatorView.getParams().bottomMargin = ScreenUtils.dip2px(mContext, 30);
        mBanner.setIndicator(indicatorView);

        mBanner.setAutoPlay(!showVideo);

        BaseRecyclerMoreAdapter<RotationBean> adapter = new UserDetailBannerAdapter(mContext);
        mBanner.setAdapter(adapter);

        adapter.updateItems(bannerList);
    }

    /**
     * A null tag_info leaves the state from initUserView unchanged. Empty tags hide the title and
     * note for other users but keep the add prompt on the user's own page. Non-empty tags wrap in
     * a flexbox list with nested scrolling off, so the outer NestedScrollView handles scrolling.
     */
    private void initTags(UserDetailExtraBean.TagInfoDTO tag_info) {
        if (tag_info == null) return;
        List<String> userTags = tag_info.getList();
        if (userTags != null && userTags.size() > 0) {
            rvSignList.setVisibility(View.VISIBLE);
            tvAddSignNote.setVisibility(View.GONE);

            rvSignList.setNestedScrollingEnabled(false);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            rvSignList.setLayoutManager(layoutManager);
            UserDetailFlexAdapter adapter = new UserDetailFlexAdapter(mContext);
            rvSignList.setAdapter(adapter);
            adapter.updateItems(userTags);
        } else {
            rvSignList.setVisibility(View.GONE);
            if (!isSelf()) {
                tvAddSignNote.setVisibility(View.GONE);
                tvSignTitle.setVisibility(View.GONE);
            } else {
                tvAddSignNote.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An empty intro hides the signature for other users. On the user's own page it keeps the
     * prompt text set by initUserView, so the user can still tap it to open SetSignatureActivity.
     */
    private void initSignInfo(String text_intro) {
        if (!TextUtils.isEmpty(text_intro)) {
            tvPersonSign.setVisibility(View.VISIBLE);
            tvPersonSign.setText(text_intro);
        } else {
            if (!isSelf()) {
                tvPersonSign.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Section titles that initLoveTagInfo and initTags hide for other users whose lists are empty.
     */
    @BindView(R.id.tv_love_title)
    TextView tvLoveTitle;
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;

    @Override
    protected void onPause() {
        super.onPause();
        AudioUtil.getInstance().stop();
    }


    /**
     * Called only when the coupon count is positive. Position 0 passes givingfree through to
     * startCallVideo, and any other position starts a call with false.
     */
    private void showCallNoteDialog(boolean givingfree) {
        CallNoteDialog callNoteDialog = new CallNoteDialog(mContext);
        callNoteDialog.show();
        callNoteDialog.setOnChoiceListener(new CallNoteDialog.OnChoiceListener() {
            @Override
            public void onSelect(int position) {
                f.m.b.a.d("  pos = " + position);
                if (position == 0) {
                    startCallVideo(givingfree);
                } else {
                    startCallVideo(false);
                }
            }
        });
    }


    /**
     * 通话校验
     *
     * @param givingfree 是否赠送免费通话
     */
    private void startCallVideo(boolean givingfree) {
        // Logged on every attempt, including attempts later stopped by an active call or missing
        // permissions.
        UmEvent.onEventObject(UmEvent.USER_HPAGE_VIDEO_CALL, UmEvent.USER_INFO_ACTIVITY_NAME, UmEvent.USER_HPAGE_VIDEO_CALL_NAME);
        // Does nothing if a call is already in progress. Otherwise it checks video permissions,
        // and only when they are granted asks the presenter to start the call with the id as a
        // string and the free flag. A refusal shows VIDEO_PERMISSION_TIP.
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isCall) {//是否正在通话中
                if (isCall) return;
                PermissionUtils.checkVideoPermission(SweetUserDetailActivity.this, granted -> {
                    if (granted) {
                        if (mPresenter != null)
                            mPresenter.startCallVideo(mCurrentUserId + "", givingfree);
                    } else {
                        ToastUtil.showToast(AppConstants.VIDEO_PERMISSION_TIP);
                    }
                });
            }
        });
    }


    /**
     * Runs only when AppUtil.noFastClick2 allows it and details have loaded, because the dialog
     * needs im_account, user_id and nick_name. The first tap builds the dialog on the top
     * activity, cast to FragmentActivity. Later taps reopen the same dialog only while it is not
     * showing.
     */
    private void sendGift() {
        if (AppUtil.noFastClick2()) {
            if (mDetailsBean == null) return;
            // 赠送礼物弹窗
            if (mGiftDialog == null) {
                mGiftDialog = new GiftDialog((FragmentActivity) ActivityUtils.getTopActivity());
                mGiftDialog.showDialog(mDetailsBean.getIm_account(),mDetailsBean.getUser_id(),mDetailsBean.getNick_name());
            } else {
                if (mGiftDialog != null && !mGiftDialog.isShowing()) {
                    mGiftDialog.showDialog(mDetailsBean.getIm_account(),mDetailsBean.getUser_id(),mDetailsBean.getNick_name());
                }
            }
        }
    }

    /**
     * Scans the function list and keeps a video_call entry in callVideoBean; if several appear,
     * the last one wins. Entries that are null or have an empty type are skipped.
     */
    private void setLockStatus() {
        if (mDetailsBean == null) return;
        if (mDetailsBean != null && mDetailsBean.getFunctions() != null) {
            for (ChatLockBean chatLockBean : mDetailsBean.getFunctions()) {
                if (chatLockBean != null && !TextUtils.isEmpty(chatLockBean.getType())) {
                    switch (chatLockBean.getType()) {
                        case "video_call":
                            callVideoBean = chatLockBean;
                            break;
                        case "voice_call":
                            break;
                    }
                }
            }
        }
    }

    /**
     * Picks the request by the signed-in user's gender read from Shareds. Gender 0 posts
     * START_ONE_CHAT with from "1" and opens ChatActivity. Any other gender, or missing own info,
     * posts CHAT_ACCOST.
     */
    private void showAccostGift(int chatUserId) {
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            com.lzy.okgo.OkGo.<LzyResponse<StartChatBean>>post(ApiPaths.START_ONE_CHAT)
                    .params("chat_user_id", chatUserId)
                    .params("from", "1")
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<StartChatBean>>() {
                        @Override
                        public void onError(Response<LzyResponse<StartChatBean>> response) {
                            super.onError(response);
                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                            if (mContext == null) return;
                            f.m.b.a.d("  startOneChat = " + new Gson().toJson(response.body().data));
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            // Carries the returned im_account and, when the list is non-empty, the
                            // auto messages. These go into a Bundle under auto_bean, cast to
                            // Serializable because putSerializable requires one.
                            intent.putExtra("im_account", response.body().data.getIm_account());
                            List<?> autoMsgs = response.body().data.getAutoMsgs();
                            if (autoMsgs != null && autoMsgs.size() > 0) {
                                f.m.b.a.d(" autoMsgs =  " + new Gson().toJson(autoMsgs));
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("auto_bean", (Serializable) autoMsgs);
                                intent.putExtras(bundle);
                            }
                            mContext.startActivity(intent);
                        }
                    });
        } else {
            com.lzy.okgo.OkGo.<LzyResponse<ChatAccostBean>>post(ApiPaths.CHAT_ACCOST)
                    .params("chat_user_id", chatUserId)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<ChatAccostBean>>(false) {
                        @Override
                        public void onError(Response<LzyResponse<ChatAccostBean>> response) {
                            super.onError(response);
                            f.m.b.a.d(" onError =  " + response.getException().getMessage());
                            if (response != null && response.getException() != null
                                    && response.getException() instanceof MyServerException) {
                                MyServerException exception = (MyServerException) response.getException();
                                // Code 100009 opens AccostNoteDialog. Code 400015 opens
                                // AccostDialog with the returned ChatAccostBean, the chat user id
                                // and 2. Other codes are not shown to the user.
                                if (exception.getCode() == 100009) {
                                    new AccostNoteDialog(mContext).show();
                                } else if (exception.getCode() == 400015) {
                                    ChatAccostBean accostBean = (ChatAccostBean) exception.getData();
                                    new AccostDialog(mContext, accostBean, chatUserId, 2).show();
                                }
                            }
                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                            f.m.b.a.d(" onSuccess ");
                            if (mContext == null) return;
                            // A successful greeting with a non-empty gift_show_image plays the
                            // gift pop-up animation over the page.
                            if (response != null && response.body().data != null) {
                                String gift_show_image = response.body().data.getGift_show_image();
                                if (!TextUtils.isEmpty(gift_show_image)) {
                                    startGiftLargeAnimation(gift_show_image);
                                }
                            }
                        }
                    });
        }
    }



    /**
     * @param gift_show_image 礼物图片地址
     */
    private void startGiftLargeAnimation(String gift_show_image) {
        // Aborts and clears isPlayAnim when the activity is going away, the image is empty or
        // ivGift is unbound. A request arriving while an animation runs is dropped, not queued.
        if (mContext == null || isDestroyed() || isFinishing() || TextUtils.isEmpty(gift_show_image) || ivGift == null) {
            isPlayAnim = false;
            return;
        }
        if (isPlayAnim) return;

        isPlayAnim = true;
        ivGift.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mContext, gift_show_image, ivGift);
        // Scale keyframes 0, 1.2 and 1 spread across the 2000 ms duration. With the default
        // interpolator the fraction is 0.5 at 1000 ms, so the image is exactly at 1.2 there and
        // settles back to 1 by the end.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivGift, "scaleX", 0.0F, 1.2F, 1.0F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivGift, "scaleY", 0.0F, 1.2F, 1.0F);
        // Alpha reaches full opacity at the midpoint and holds there, using keyframes 0, 1 and 1.
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(ivGift, "alpha", 0, 1, 1);

        AnimatorSet set = new AnimatorSet();
        // All three animators run together and share the 2000 ms duration set on the set.
        set.play(scaleX).with(scaleY).with(alphaAnimation);
        set.setDuration(2000);
        set.start();

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                f.m.b.a.d(" -- playLargeAnimation -->> start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                f.m.b.a.d(" -- playLargeAnimation -->> end ");
                if (mContext == null || isDestroyed() || isFinishing()) {
                    isPlayAnim = false;
                    return;
                }
                if (ivGift == null) {
                    isPlayAnim = false;
                } else {
                    playSmallAnimation(ivGift);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Shrinks and fades the image from 1 to 0 over 1000 ms, running alpha and both scales
     * together. On end it resets translation, hides the view and clears isPlayAnim. Any exception
     * while setting up the animation also clears the flag and hides the view, so the next gift can
     * play.
     */
    private void playSmallAnimation(ImageView imageView) {
        try {
            ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(imageView, "alpha", 1, 0);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0);
            AnimatorSet set = new AnimatorSet();

            set.setDuration(1000);
            set.playTogether(animatorAlpha , scaleX, scaleY);
            set.start();

            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (imageView != null) {
                        imageView.setTranslationX(0);
                        imageView.setTranslationY(0);
                        imageView.setVisibility(View.GONE);
                    }
                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } catch (Exception e) {
            isPlayAnim = false;
            if (imageView != null)
                imageView.setVisibility(View.GONE);
            f.m.b.a.d(" Exception =  " + e.toString());
        }

    }

}
