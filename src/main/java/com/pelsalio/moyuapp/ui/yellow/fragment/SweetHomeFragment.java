/*
 * Builds a home screen from several independent POST requests: a single-tab ViewPager with a
 * MagicIndicator title strip, an image banner, a horizontal row of entry buttons and an
 * unread-message strip. It also runs a chain of server-listed popups. getAllDialog queues the
 * eligible entries in mDialogList and posts one ShowDialogEvent. Each such event received on the
 * main thread shows the entry at dialogIndex and advances the index, and most of those popups post
 * the next event when they close. EventBus is registered in init and unregistered in onDestroy.
 * Entry buttons run permission checks and then open either a follow-heart call screen or a
 * fast-match request whose server error code picks a dialog.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.base.api.CacheKeys;
import com.pelsalio.moyuapp.bean.accost.ManAccostShowBean;
import com.pelsalio.moyuapp.bean.guide.AllDialogBean;
import com.pelsalio.moyuapp.bean.guide.AllDialogDetailBean;
import com.pelsalio.moyuapp.bean.guide.DialogAuchorInviteBean;
import com.pelsalio.moyuapp.bean.guide.DialogGuideNewBean;
import com.pelsalio.moyuapp.bean.guide.DialogNewCallDetailBean;
import com.pelsalio.moyuapp.bean.guide.DialogNewRechargeBean;
import com.pelsalio.moyuapp.bean.home.BannerBean;
import com.pelsalio.moyuapp.bean.home.HomeTopEntranceBean;
import com.pelsalio.moyuapp.bean.home.HomeTopTabBean;
import com.pelsalio.moyuapp.bean.home.RecListBean;
import com.pelsalio.moyuapp.bean.home.VoicePopDetailBean;
import com.pelsalio.moyuapp.bean.home.WelfareBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.me.CancelBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.bean.message.MsgTopBean;
import com.pelsalio.moyuapp.bean.message.MsgTopEvent;
import com.pelsalio.moyuapp.bean.message.NotifyRemindBean;
import com.pelsalio.moyuapp.call.AppConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.AuchorInviteDialog;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.FastMatchCardDialog;
import com.pelsalio.moyuapp.dialog.FastMatchLevelDialog;
import com.pelsalio.moyuapp.dialog.FastMatchNoteDialog;
import com.pelsalio.moyuapp.dialog.FastMatchPhoneDialog;
import com.pelsalio.moyuapp.dialog.GuideCompleteIdentityDialog;
import com.pelsalio.moyuapp.dialog.GuideCompletePhotoDialog;
import com.pelsalio.moyuapp.dialog.LuckPiPeiDialog;
import com.pelsalio.moyuapp.dialog.ManAccostDialog;
import com.pelsalio.moyuapp.dialog.NewUserFreeCouponsDialog;
import com.pelsalio.moyuapp.dialog.NewUserPayFirstDialog;
import com.pelsalio.moyuapp.dialog.OldUserDiscountDialog;
import com.pelsalio.moyuapp.dialog.SearchDialog;
import com.pelsalio.moyuapp.dialog.WelfareDialog;
import com.pelsalio.moyuapp.dialog.WomanIdentityDialog;
import com.pelsalio.moyuapp.dialog.tree.TreeActionDialog;
import com.pelsalio.moyuapp.dialog.userGuide.GuideWomanUserDialog;
import com.pelsalio.moyuapp.event.AppConfigEvent;
import com.pelsalio.moyuapp.event.BannerActionEvent;
import com.pelsalio.moyuapp.event.ShowDialogEvent;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.listener.DialogCloseListener;
import com.pelsalio.moyuapp.ui.fastMatch.FastMatchActivity;
import com.pelsalio.moyuapp.ui.fastMatch.FastMatchManager;
import com.pelsalio.moyuapp.ui.fllowCall.FllowHeartCallActivity;
import com.pelsalio.moyuapp.ui.home.RankingListActivity;
import com.pelsalio.moyuapp.ui.home.adapter.BannerAdapter;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.redPack.EveryRedPackActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.ui.yellow.adapter.home.SweetHomeEntryTabAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.MsgHelper;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ShowDialogHelper;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.StringUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import f.m.b.a;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most network callbacks here check mActivity, or getActivity(), before building views or dialogs,
 * because responses can arrive after the user has left the screen. Requests are tagged with the
 * fragment, which lets OkGo cancel them together by that tag.
 */
public class SweetHomeFragment extends BaseFragment {

    private SweetHomeTabAdapter mHomePageAdapter;

    /**
     * Created lazily by initTopEntranceView the first time it receives a non-empty list, then
     * reused; it is null until then.
     */
    private SweetHomeEntryTabAdapter mEntranceTabAdapter;
    /**
     * The size of this list is the tab count that getCount reports. Arrays.asList returns a
     * fixed-size list, so calling add on it throws UnsupportedOperationException; a new tab has to
     * be added in this literal.
     */
    private List<String> mTitle = Arrays.asList("精选");
    /**
     * Selects which analytics keys addReport sends: 0 selects the hp_man keys and any other value
     * the hp_wm keys. Nothing in this class assigns it after its initial 0.
     */
    private int curRole = 0;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_top_list)
    RecyclerView rvTopList;
    @BindView(R.id.iv_mt_head)
    ImageView ivMtHead;
    @BindView(R.id.tv_mt_nick_name)
    TextView tvMtNickName;
    @BindView(R.id.tv_mt_total)
    TextView tvMtTotal;
    /**
     * Container for the unread-message preview; onMsgEvent switches it between VISIBLE and GONE,
     * and tapping it opens ChatActivity through onClick.
     */
    @BindView(R.id.cl_mt_note)
    ConstraintLayout clMtNote;
    /**
     * Root layout; init sets its top padding to the status bar height so the content starts below
     * the bar.
     */
    @BindView(R.id.ctlhomeonerview)
    CoordinatorLayout ctlhomeonerview;

    /**
     * Holds the last INDEX_POP_DETAIL payload. It is assigned and read only inside
     * getIndexPopDetail's success callback, and it is null until that request succeeds or when the
     * server returns no data.
     */
    private VoicePopDetailBean voicePopDetailBean;

    @Override
    public void init() {
        // Registering lets the @Subscribe methods below receive banner, dialog, config and message
        // events. onDestroy removes the registration again, so delivery ends with the fragment.
        EventBus.getDefault().register(this);
        // Pushes the content down by the status bar height, as reported by BarUtils, so it does
        // not draw under the bar.
        ctlhomeonerview.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // The adapter is built once, with the fragment manager from
        // getSupportChildFragmentManager, and starts on page 0.
        mHomePageAdapter = new SweetHomeTabAdapter(getSupportChildFragmentManager());
        mViewPager.setAdapter(mHomePageAdapter);
        mViewPager.setCurrentItem(0);
        // Builds the title strip and binds it to mViewPager, so that swiping the pager and tapping
        // a title stay in step.
        initMagicIndicator();
    }

    @Override
    protected void loadData() {
        super.loadData();
        getBanner();
        getEntranceList();
        getAllDialog();
        getIndexPopDetail();
        showManAccostDialog();
    }

    @Override
    public View initView() {
        // Inflated with a null root, so the XML root's layout width and height are not resolved
        // against a parent at this point.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_sweet_home_all, null);
    }

    /**
     * Each title is a scaling text view wrapped in a badge container. Selection also switches the
     * typeface between bold and normal. No indicator line is drawn.
     */
    private void initMagicIndicator() {
        // The 5dp bottom padding keeps the titles clear of the content below the strip.
        mMagicIndicator.setPadding(0, 0, 0, PUtil.dip2px(5));
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The inner title view does the colour change; the badge wrapper created next is
                // what MagicIndicator actually places in the strip.
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // The anonymous subclass calls super first, keeping the wrapper's normal
                // behaviour, and then switches the inner title's typeface: bold when selected and
                // normal when deselected.
                final BadgePagerTitleView badgeView = new BadgePagerTitleView(context) {

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };


                titleView.setText(mTitle.get(index));
                // setTextSize(float) interprets 24 as scaled pixels.
                titleView.setTextSize(24);
                // The title shows #666666 when unselected and #111111 when selected;
                // ScaleTransitionPagerTitleView also scales the text as the selection changes.
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setPadding(PUtil.dip2px(5));
                titleView.setSelectedColor(Color.parseColor("#111111"));
                // Order on tap: the analytics event for this index is sent first, the pager moves
                // to the page, and then any badge on this title is removed by passing null.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addReport(index);
                        mViewPager.setCurrentItem(index);
                        badgeView.setBadgeView(null);
                    }
                });

                badgeView.setInnerPagerTitleView(titleView);
                return badgeView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A null indicator tells CommonNavigator to draw no underline, so only colour,
                // scale and bold weight mark the selected tab.
                return null;
            }



        });

        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards page-change callbacks from mViewPager to the indicator, so swiping also updates
        // the selected title.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Maps a tab index to one analytics event, based on curRole; indices other than 0 and 1 send
     * nothing. Example: with curRole 0 and index 0, the event sent is hp_man_choicest with the
     * label 首页男-精选.
     */
    private void addReport(int index) {
//        精选:hp_man_choicest, 新人: hp_man_register, 最新： hp_wm_latest, 精选：hp_wm_choicest
        if (curRole == 0) {
            if (index == 0) {
                UmEvent.onEventObject("hp_man_choicest", "首页男-精选", "精选");
            } else if (index == 1) {
                UmEvent.onEventObject("hp_man_register", "首页男-新人", "精选");
            }
        } else {
            if (index == 0) {
                UmEvent.onEventObject("hp_wm_choicest", "首页女-精选", "首页女-精选");
            } else if (index == 1) {
                UmEvent.onEventObject("hp_wm_latest", "首页女-最新", "首页女-最新");
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(BannerActionEvent event) {
        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
            return;
        }
        a.d(" onActionEvent -->> " + event.getAction());
        // daily_gift loads the welfare data and shows WelfareDialog. wish_tree opens
        // TreeActionDialog straight away. Any other action string shows a toast asking the user to
        // update, so a new banner action needs its own case here.
        switch (event.getAction()) {
            case "daily_gift":
                showWelfareDialog();
                break;
            case "wish_tree":
                //许愿树
                TreeActionDialog treeActionDialog = new TreeActionDialog(mActivity );
                // Passes the value 1 to TreeActionDialog through setFrom before showing it.
                treeActionDialog.setFrom(1);
                treeActionDialog.show();
                break;
            default :
                ToastUtil.showToast("请下载最新版本哦");
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init; after this point the fragment no longer receives any
        // of the four event types.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Popups that have show == 1 and trigger_num == 0 in the latest ALL_DIALOG_LIST response, kept
     * in server order. onDialogEvent walks this list by dialogIndex, and getAllDialog clears it
     * before each request.
     */
    private List<AllDialogBean.ShowListDTO> mDialogList = new ArrayList<>();
     /**
      * Position of the next popup to show. It starts at 0 as a field default and increases only in
      * onDialogEvent, by one for each event that finds an entry in range.
      */
     private int dialogIndex ;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(ShowDialogEvent event) {
        // An empty or null list means no chain was started, so stray events are ignored. The
        // activity and detach checks stop popups from appearing on a dead screen.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || isDetached() || mDialogList == null || mDialogList.size() == 0) {
            return;
        }
        a.d(" onDialogEvent -->> dialogIndex  = " + dialogIndex);
        if (dialogIndex >= 0 && dialogIndex < mDialogList.size()) {
            AllDialogBean.ShowListDTO showListDTO = mDialogList.get(dialogIndex);
            // The index advances before the type is examined, so an entry counts as used even when
            // its case only posts the next event.
            dialogIndex++;
            a.d(" onDialogEvent -->> type = " + showListDTO.getType());
            // Each recognised type opens one popup or fetches details for one. An unrecognised
            // type falls to default and just requests the next entry, so an unknown server type
            // never stalls the chain.
            switch (showListDTO.getType()) {
                case "sign_in":
                    // sign_in sets the shared CacheKeys.enabled flag and immediately requests the
                    // next entry, without showing a dialog from this fragment.
                    CacheKeys.enabled = true;
                    EventBus.getDefault().post(new ShowDialogEvent(1));
                    break;
                case "new_call":
                    //新用户免费通话
                    showCallFreeDialog();
                    break;
                case "new_recharge":
                    //新用户充值
                    showNewUserFirstPayDialog();
                    break;
                case "old_recharge":
                    //老用户折扣
                    showOldUserDiscountDialog();
                    break;
                case "host_new":
                    showNewWomanGuideDialog();
                    break;
                case "host_invite":
                    showAuthorInviteDialog();
                    break;
                case "host_fix_profile1":
                    //完善身份
                    showGuideComleteIdentityDialog();
                    break;
                case "host_fix_profile2":
                    showGuideCompeltePhotoDialog();
                    //完善相册
                    break;
                default :
                    EventBus.getDefault().post(new ShowDialogEvent(1));
                    break;
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppConfigEvent(AppConfigEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || isDetached()) {
            return;
        }
        if (event.getInfoBean() == null) {
            return;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgTopEvent event) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (MsgHelper.mList != null && MsgHelper.mList.size() > 0) {
            clMtNote.setVisibility(View.VISIBLE);
            MsgTopBean msgTopBean = MsgHelper.mList.get(0);
            ImageLoadeUtils.loadImage(mActivity, msgTopBean.getImg(), ivMtHead);
            tvMtNickName.setText(msgTopBean.getName());
            tvMtTotal.setText(msgTopBean.getUnReadCount() + "条未读消息");
        } else {
            clMtNote.setVisibility(View.GONE);
        }
    }

    /**
     * Asks CallManager whether a call is in progress and opens FllowHeartCallActivity with the
     * given type only when none is. If a call is active, nothing happens and no message is shown.
     */
    private void startHearCall(int videoType) {
        if (mActivity == null) {
            return;
        }
        // The activity is started from inside the callback, so it opens only after CallManager has
        // answered.
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isCall) {
                if (!isCall) {
                    FllowHeartCallActivity.toActivity(videoType, false);
                }
            }
        });
    }

    @OnClick({R.id.ll_search, R.id.cl_mt_note})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("hp_screen", "首页_筛选", "筛选");
                // A new SearchDialog is built on every accepted tap, so no dialog state carries
                // over from one search to the next.
                SearchDialog searchDialog = new SearchDialog(mActivity);
                searchDialog.show();
                break;
            case R.id.cl_mt_note:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                //消息
                if (MsgHelper.mList != null && MsgHelper.mList.size() > 0) {
                    if (MsgHelper.mList.get(0) != null && MsgHelper.mList.get(0).getTargetId() != null) {
                        Intent intent = new Intent(mActivity, ChatActivity.class);
                        // ChatActivity receives the target id under the extra key im_account.
                        intent.putExtra("im_account", MsgHelper.mList.get(0).getTargetId());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("id为空");
                    }
                }
                break;

        }
    }

    /**
     * A null or empty list hides the banner. Otherwise each call builds a new indicator, with dark
     * grey dots, a white selected dot and a 10dp bottom margin, and a new BannerAdapter. Calling
     * it again therefore replaces the banner items rather than adding to them.
     */
    private void initBanner(List<BannerBean.ListBean> bannerList) {
        if (bannerList != null && bannerList.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            IndicatorView indicatorView = new IndicatorView(mActivity).setIndicatorColor(Color.DKGRAY)
                    .setIndicatorSelectorColor(Color.WHITE);
            indicatorView.getParams().bottomMargin = ScreenUtils.dip2px(mActivity, 10);
            mBanner.setIndicator(indicatorView);
            // Auto play turns the slides on its own, with no timer kept in this fragment.
            mBanner.setAutoPlay(true);
            BannerAdapter bannerAdapter = new BannerAdapter(mActivity);
            mBanner.setAdapter(bannerAdapter);
            bannerAdapter.updateItems(bannerList);
        } else {
            mBanner.setVisibility(View.GONE);
        }

    }

    private void getBanner() {
        // NO_CACHE makes OkGo skip its response cache, so every load fetches fresh banner data.
        PostRequest<LzyResponse<BannerBean>> request = OkGo.<LzyResponse<BannerBean>>post(ApiPaths.HOME_BANNER)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<BannerBean>>() {
            @Override
            public void onError(Response<LzyResponse<BannerBean>> response) {
                super.onError(response);
                a.d("  onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<BannerBean>> response) {
                if (isDetached() || mActivity == null) {
                    return;
                }
                // A response with no data or a null list returns here and leaves the banner as it
                // was. An empty list goes on to initBanner, which hides the banner.
                if (response == null || response.body().data == null || response.body().data.getList() == null) {
                    return;
                }
                List<BannerBean.ListBean> list = response.body().data.getList();
                a.d("  list = " + list.size());
                initBanner(list);
            }
        });
    }

    private void getAllDialog() {
        a.d("  getAllDialog --->> "  );
        // Both collections are cleared before the request goes out, so a failed or empty response
        // leaves no stale popups from an earlier load.
        mDialogList.clear();
        ShowDialogHelper.extraDialogMap.clear();
        PostRequest<LzyResponse<AllDialogBean>> request = OkGo.<LzyResponse<AllDialogBean>>post(ApiPaths.ALL_DIALOG_LIST)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<AllDialogBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogBean>> response) {
                super.onError(response);
                a.d(" getAllDialog onError -->> "  );
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogBean>> response) {
                if (mActivity == null
                        || mActivity.isFinishing()
                        || mActivity.isDestroyed()
                        || isDetached()) {
                    return;
                }
                if (response == null || response.body().data == null) {
                    return;
                }
                try {

                    AllDialogBean allDialogBean = response.body().data;
                    List<AllDialogBean.ShowListDTO> showListDTOList = allDialogBean.getShow_list();
                    if (showListDTOList != null && showListDTOList.size() > 0) {
                        // Sorting rule: entries with show other than 1 are dropped, entries with
                        // trigger_num 0 join the immediate queue, and any other trigger_num stores
                        // the entry in extraDialogMap under its type. Example: new_call with show
                        // 1 and trigger 0 is queued; old_recharge with show 1 and trigger 3 goes
                        // into the map; host_new with show 0 is skipped.
                        for (AllDialogBean.ShowListDTO showListDTO : showListDTOList) {
                            if (showListDTO.getShow() != 1) {
                                continue;
                            }
                            if (showListDTO.getTrigger_num() == 0) {
                                mDialogList.add(showListDTO);
                            } else {
                                ShowDialogHelper.extraDialogMap.put(showListDTO.getType(), showListDTO);
                            }

                        }

                    }
                    if (mDialogList != null && mDialogList.size() > 0) {
                        // One event starts the chain at the current dialogIndex; after that,
                        // dialog close listeners drive it. If nothing was queued, no event is
                        // posted.
                        EventBus.getDefault().post(new ShowDialogEvent(1));

                    }


                } catch (Exception e) {
                    // An exception thrown while sorting is printed and swallowed. Entries added
                    // before it stay in the collections, but the chain starts only if execution
                    // reached the post above.
                    e.printStackTrace();
                }
            }

        });
    }

    private void getEntranceList() {
        PostRequest<LzyResponse<HomeTopEntranceBean>> request = OkGo.<LzyResponse<HomeTopEntranceBean>>post(ApiPaths.HOME_TOP_ENTRANCE)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<HomeTopEntranceBean>>() {
            @Override
            public void onError(Response<LzyResponse<HomeTopEntranceBean>> response) {
                super.onError(response);
                a.d(" onError "   );
            }

            @Override
            public void onSuccess(Response<LzyResponse<HomeTopEntranceBean>> response) {
                // This callback checks getActivity() rather than mActivity, but applies the same
                // finishing, destroyed and detached guard as the other loaders.
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || getActivity().isDestroyed()
                        || isDetached()) {
                    return;
                }
                // A response with no data or a null list leaves the entry row untouched;
                // initTopEntranceView also returns on an empty list.
                if (response == null || response.body().data == null || response.body().data.getList() == null) {
                    return;
                }
                List<HomeTopTabBean> list = response.body().data.getList();
                initTopEntranceView(list);


            }

        });
    }

    /**
     * An empty or null list returns before the RecyclerView is set up. The adapter and the
     * horizontal LinearLayoutManager are attached only on the first non-empty call. The click
     * listener is replaced on every call, and the items go to addItems.
     */
    private void initTopEntranceView(List<HomeTopTabBean> entranceList) {
        if (entranceList == null || entranceList.size() == 0) {
            return;
        }
        a.d(" initTopEntranceView " +  new Gson().toJson(entranceList));

        if (mEntranceTabAdapter == null) {
            mEntranceTabAdapter = new SweetHomeEntryTabAdapter(mActivity);
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTopList.setLayoutManager(manager);
            rvTopList.setAdapter(mEntranceTabAdapter);
        }
        mEntranceTabAdapter.setOnItemClickListener(new SweetHomeEntryTabAdapter.OnItemClickListener() {
            @Override
            public void onClick(String key) {
                // Every known key requires isFastClick() to return true first. Keys not listed
                // here fall to default and do nothing, so a new server entry needs its own case.
                switch (key) {
                    case "video_match":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // The analytics event name depends on getGender() != 0. A null user info
                        // is treated the same as gender 0 here, and the call that follows is not
                        // affected by which event was sent.
                        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
                            UmEvent.onEventObject("hp_fllow_vcall", "首页_视频随心聊", "视频随心聊");
                        } else {
                            UmEvent.onEventObject("hp_speed_vcall", "首页_视频速配", "视频速配");
                        }
                        toVideoCall();
                        break;
                    case "voice_match":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
                            UmEvent.onEventObject("hp_fllow_scall", "首页_语音随心聊", "语音随心聊");
                        } else {
                            UmEvent.onEventObject("hp_speed_scall", "首页_语音速配", "语音速配");
                        }
                        toSoundCall();
                        break;
                    case "daily_task":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        //每日红包
                        EveryRedPackActivity.toActivity();
                        break;
                    case "invite":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        //邀请有奖
                        Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                        intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                        intent.putExtra("title", "邀请有奖");
                        startActivity(intent);
                        UmEvent.onEventObject("me_Invitation", "我的-邀请有奖", "邀请有奖");
                        break;
                    case "rank":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        UmEvent.onEventObject("hp_ranklist", "首页_排行榜", "排行榜");
                        // Started through mActivity rather than through the fragment, with no
                        // extras.
                        Intent rankintent = new Intent(mActivity, RankingListActivity.class);
                        mActivity.startActivity(rankintent);
                        break;
                    case "free_call":
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // Shares showWelfareDialog with the daily_gift banner action, so both
                        // entry points show the same welfare data.
                        showWelfareDialog();
                        break;
                    default:
                        break;
                }

            }
        });
        mEntranceTabAdapter.addItems(entranceList);
    }

    private void toVideoCall() {
        // Both branches ask for video permission and then diverge: getGender() != 0 goes to
        // startHearCall, and gender 0 goes to the fast-match request in nextCall. A null user info
        // or a null activity returns with no feedback, and a denied permission shows
        // NO_VIDEO_PERMISSION_TIP.
        LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
        if (userInfoBean == null) {
            return;
        }
        if (userInfoBean.getGender() != 0) {
            if (getActivity() == null) {
                return;
            }
            PermissionUtils.checkVideoPermission(getActivity(), granted -> {
                if (granted) {
                    startHearCall(AppConstants.VIDEO_CALL_TYPE);
                } else {
                    ToastUtil.showToast(AppConstants.NO_VIDEO_PERMISSION_TIP);
                }
            });

        } else {
            if (getActivity() == null) {
                return;
            }
            PermissionUtils.checkVideoPermission(getActivity(), granted -> {
                if (granted) {
                    nextCall(AppConstants.VIDEO_CALL_TYPE);
                } else {
                    ToastUtil.showToast(AppConstants.NO_VIDEO_PERMISSION_TIP);
                }
            });

        }
    }

    private void toSoundCall() {
        // Unlike toVideoCall, a null user info does not stop here; it takes the nextCall path
        // along with gender 0. The early return keeps the second permission request from also
        // running.
        LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
        if (userInfoBean == null || userInfoBean.getGender() == 0) {
            PermissionUtils.checkSoundPermission(mActivity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    if (granted) {
                        nextCall(AppConstants.SOUND_CALL_TYPE);
                    } else {
                        ToastUtil.showToast(AppConstants.NO_SOUND_PERMISSION_TIP);
                    }
                }
            });
            return;
        }
        PermissionUtils.checkSoundPermission(mActivity, granted -> {
            if (granted) {
                // The MESSAGE_RDM_VOICE analytics event is sent only on this path, and only after
                // permission has been granted.
                UmEvent.onEventObject(UmEvent.MESSAGE_RDM_VOICE, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_RDM_VOICE_NAME);
                startHearCall(AppConstants.SOUND_CALL_TYPE);
            } else {
                ToastUtil.showToast(AppConstants.NO_SOUND_PERMISSION_TIP);
            }
        });
    }

    private void nextCall(int videoType) {
        // Posts call_type to FAST_MATCH_CALL. The try block covers only building and enqueuing the
        // request; the callbacks run later, outside it, so their exceptions are not caught here.
        try {
            a.d(" nextCall = " + videoType);
            PostRequest<LzyResponse<CallBean>> request = OkGo.<LzyResponse<CallBean>>post(ApiPaths.FAST_MATCH_CALL)
                    .params("call_type", videoType)
                    .tag(this);
            request.execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                @Override
                public void onError(Response<LzyResponse<CallBean>> response) {
                    super.onError(response);
                    a.d(" onError -->> ");

                    // Only MyServerException errors are handled past this point; network or parse
                    // failures end after super.onError without a dialog.
                    if (response == null || response.getException() == null || (!(response.getException() instanceof MyServerException))) {
                        return;
                    }
                    MyServerException myServerException = (MyServerException) response.getException();
                    if (myServerException != null) {
                        a.d(" ErrorCode = " + myServerException.getCode());
                        // Codes 400016, 400006, 400015 and 100010 each open their own FastMatch
                        // dialog, which receives the same call type. Any other code shows the
                        // server's message as a toast. Example: code 400006 builds
                        // FastMatchCardDialog(mActivity, videoType).
                        switch (myServerException.getCode()) {
                            case 400016:
                                FastMatchLevelDialog dialog = new FastMatchLevelDialog(mActivity, videoType);
                                dialog.show();
                                break;
                            case 400006:
                                FastMatchCardDialog fastMatchCardDialog = new FastMatchCardDialog(mActivity, videoType);
                                fastMatchCardDialog.show();
                                break;
                            case 400015:
                                // For 400015, the tip is taken from the exception payload only
                                // when that payload is a CallBean; otherwise the dialog receives
                                // an empty string.
                                String tip = "";
                                if (myServerException.getData() != null && myServerException.getData() instanceof CallBean) {
                                    CallBean callBean = (CallBean) myServerException.getData();
                                    if (callBean != null) {
                                        tip = callBean.getTip();
                                    }
                                }

                                FastMatchNoteDialog fastMatchNoteDialog = new FastMatchNoteDialog(mActivity, videoType, tip);
                                fastMatchNoteDialog.show();
                                break;
                            case 100010:
                                FastMatchPhoneDialog fastMatchPhoneDialog = new FastMatchPhoneDialog(mActivity, videoType);
                                fastMatchPhoneDialog.show();
                                break;
                            default :
                                ToastUtil.showToast(myServerException.getMsg());
                                break;
                        }
                    }
                }

                @Override
                public void onSuccess(Response<LzyResponse<CallBean>> response) {
                    a.d(" onSuccess -->> ");
                    // A missing user_info stops here, so no call is placed and FastMatchActivity
                    // does not open.
                    if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || response == null || response.body().data == null || response.body().data.getUser_info() == null) {
                        return;
                    }
                    // Stored in FastMatchManager before the call is placed and before
                    // FastMatchActivity opens.
                    FastMatchManager.getInstance().setCallBean(response.body().data);
                    // Sound calls go straight to sendSoundCall; all other types are treated as
                    // video calls.
                    if (videoType == AppConstants.SOUND_CALL_TYPE) {
                        CallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), AppConstants.CALL_FROM_MATCH);
                    } else {
                        a.d("  support_face = " + response.body().data.getSupport_face());
                        // support_face == 1 becomes true and any other value false. The flag is
                        // set before sendVideoCall so it is in place when the video call is
                        // placed.
                        CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                        CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), AppConstants.CALL_FROM_MATCH);
                    }
                    FastMatchActivity.toActivity(videoType, false);
                }
            });
        } catch (Exception e) {
            a.d("  Exception = " + e.toString());
        }

    }

    /**
     * 主播完善身份
     */
    private void showGuideComleteIdentityDialog() {
        // Closing this dialog posts a ShowDialogEvent, so the next queued popup follows it.
        GuideCompleteIdentityDialog guideCompleteIdentityDialog = new GuideCompleteIdentityDialog(mActivity);
        guideCompleteIdentityDialog.setCloseListener(new DialogCloseListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        guideCompleteIdentityDialog.show();
    }


    /**
     * 主播完善相册
     */
    private void showGuideCompeltePhotoDialog() {
        // Same chaining as the identity dialog: dismissal posts the next ShowDialogEvent.
        GuideCompletePhotoDialog guideCompletePhotoDialog = new GuideCompletePhotoDialog(mActivity);
        guideCompletePhotoDialog.setCloseListener(new DialogCloseListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        guideCompletePhotoDialog.show();
    }

    private void showAuthorInviteDialog() {
        // Fetches details for pop_type host_invite. The dialog is built only when the response
        // carries a non-null DialogAuchorInviteBean.
        PostRequest<LzyResponse<AllDialogDetailBean>> request = OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiPaths.DIALOG_DETAIL)
                .params("pop_type", "host_invite")
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }

                if (response == null || response.body().data == null) {
                    return;
                }

                DialogAuchorInviteBean authorInviteBean = response.body().data.getHost_invite();
                if (authorInviteBean == null) {
                    return;
                }
                // Reads a JSON preference from Shareds. An empty string means no preference was
                // saved, and the dialog shows. A stored bean whose isCanShow() returns false skips
                // the dialog but still posts the next event, so the chain moves past this entry.
                String content = Shareds.getInstance().getString("guide_auchor_invite_dialog", "");
                NotifyRemindBean notifyRemindBean = null;
                if (!TextUtils.isEmpty(content)) {
                    notifyRemindBean = new Gson().fromJson(content, NotifyRemindBean.class);
                    if (notifyRemindBean != null && !notifyRemindBean.isCanShow()) {
                        a.d("  no show ");
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                        return;
                    }
                }
                AuchorInviteDialog auchorInviteDialog = new AuchorInviteDialog(mActivity, authorInviteBean);
                auchorInviteDialog.setCloseListener(new DialogCloseListener() {
                    @Override
                    public void onDismiss() {
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                    }
                });
                auchorInviteDialog.show();
            }
        });

    }

    private void showManAccostDialog() {
        // Returns at once for gender 0; a null user info continues. A flag stored through SpUtils,
        // a different store from Shareds, skips the request when isRemind() is true.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            return;
        }
        a.d("  showManAccostDialog -->> ");
        String content = SpUtils.getString("man_accost_show_dialog", "");
        if (!TextUtils.isEmpty(content)) {
            ManAccostShowBean manAccostShowBean = new Gson().fromJson(content, ManAccostShowBean.class);
            if (manAccostShowBean != null) {
                a.d(" showManAccostDialog isRemind = " + manAccostShowBean.isRemind());
                if (manAccostShowBean.isRemind()) {
                    return;
                }
            }
        }
        PostRequest<LzyResponse<RecListBean>> request = OkGo.<LzyResponse<RecListBean>>post(ApiPaths.MAN_ACCOST_LIST)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<RecListBean>>() {
            @Override
            public void onError(Response<LzyResponse<RecListBean>> response) {
                super.onError(response);
                a.d(" onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                a.d(" showManAccostDialog onSuccess -->> " + new Gson().toJson(response.body().data));
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                if (response == null || response.body().data == null) {
                    return;
                }
                // A non-empty list opens ManAccostDialog. It has no close listener tied to
                // ShowDialogEvent, so it can appear while a chain popup is also showing.
                List<RecListBean.ListBean> list = response.body().data.getList();
                if (list != null && list.size() > 0) {
                    ManAccostDialog manAccostDialog = new ManAccostDialog(mActivity, list);
                    manAccostDialog.show();
                }
            }
        });
    }

    private void showOldUserDiscountDialog() {
        // Shown directly, with no detail request; the dialog receives only mActivity.
        OldUserDiscountDialog userDiscountDialog = new OldUserDiscountDialog(mActivity);
        userDiscountDialog.show();
    }

    /**
     * Requests WELFARE data and shows WelfareDialog with it. Used by the daily_gift banner action
     * and by the free_call entry button.
     */
    private void showWelfareDialog() {
        a.d(" showWelfareDialog --->> "  );
        PostRequest<LzyResponse<WelfareBean>> httpRequest = OkGo.
                <LzyResponse<WelfareBean>>post(ApiPaths.WELFARE)
                .tag(this);
        httpRequest.execute(new JsonCallback<LzyResponse<WelfareBean>>(false) {
            @Override
            public void onSuccess(Response<LzyResponse<WelfareBean>> response) {
                a.d(" onSuccess-->> " + response.body().data);
                if (getActivity() == null) {
                    return;
                }
                // Requires the body and its data to be non-null, and the activity to still be
                // attached, before the dialog is built.
                if (response != null && response.body() != null && response.body().data != null && getActivity() != null) {
                    WelfareDialog welfareDialog = new WelfareDialog(getActivity(), response.body().data);
                    welfareDialog.show();
                }
            }

            @Override
            public void onError(Response<LzyResponse<WelfareBean>> response) {
                super.onError(response);
                // The toast shows the exception's message; when there is no response or no
                // exception, an empty string is shown.
                String msg = "";
                if (response != null && response.getException() != null) {
                    msg = response.getException().getMessage();
                }
                ToastUtil.showToast(msg);
            }
        });
    }

    private void showNewUserFirstPayDialog() {
        // Fetches details for pop_type new_recharge. A null body data or a null recharge bean ends
        // the callback without a dialog.
        PostRequest<LzyResponse<AllDialogDetailBean>> request = OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiPaths.DIALOG_DETAIL)
                .params("pop_type", "new_recharge")
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                a.d(" onError -->> "  );
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }

                if (response == null || response.body().data == null) {
                    return;
                }

                DialogNewRechargeBean dialogNewRechargeBean = response.body().data.getNew_recharge();
                if (dialogNewRechargeBean == null) {
                    return;
                }

                NewUserPayFirstDialog newUserPayFirstDialog = new NewUserPayFirstDialog(mActivity, dialogNewRechargeBean);
                // Dismissal posts the next ShowDialogEvent, which keeps the popup chain moving.
                newUserPayFirstDialog.setCloseListener(new DialogCloseListener() {
                    @Override
                    public void onDismiss() {
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                    }
                });
                newUserPayFirstDialog.show();
            }
        });

    }

    /**
     * Fetches details for pop_type host_new. GuideWomanUserDialog is shown only when the task list
     * exists and is non-empty; a null or empty list shows nothing.
     */
    private void showNewWomanGuideDialog() {
        // this request is sent without a tag
        PostRequest<LzyResponse<AllDialogDetailBean>> request = OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiPaths.DIALOG_DETAIL)
                .params("pop_type", "host_new");
        request.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                a.d("  onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                // The response is checked before the activity here, unlike the other detail
                // loaders; both must pass before the dialog is built.
                if (response == null || response.body().data == null) {
                    return;
                }
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                    return;
                }
                DialogGuideNewBean guideNewBean = response.body().data.getHost_new();
                if (guideNewBean != null && guideNewBean.getTask_list() != null && guideNewBean.getTask_list().size() != 0) {
                    GuideWomanUserDialog guideWomanUserDialog = new GuideWomanUserDialog(mActivity, guideNewBean);
                    guideWomanUserDialog.show();
                }
            }
        });
    }

    /**
     * Fetches details for pop_type new_call. The coupons dialog is shown only when the response
     * carries a new_call bean.
     */
    private void showCallFreeDialog() {

        a.d(" showCallFreeDialog -->>" );
        PostRequest<LzyResponse<AllDialogDetailBean>> request = OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiPaths.DIALOG_DETAIL)
                .params("pop_type", "new_call")
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                a.d(" onError -->>  " );
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }

                if (response == null || response.body().data == null) {
                    return;
                }
                a.d(" showCallFreeDialog onSuccess -->>  " + new Gson().toJson(response.body().data));


                if (response.body().data.getNew_call() == null) {
                    return;
                }
                DialogNewCallDetailBean dialogNewCallDetailBean = response.body().data.getNew_call();


                NewUserFreeCouponsDialog newUserFreeCouponsDialog = new NewUserFreeCouponsDialog(mActivity, dialogNewCallDetailBean);
                // Dismissal posts the next ShowDialogEvent; this is the listener that moves the
                // chain from new_call to the following entry.
                newUserFreeCouponsDialog.setCloseListener(new DialogCloseListener() {
                    @Override
                    public void onDismiss() {
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                    }
                });
                newUserFreeCouponsDialog.show();
            }

        });
    }

    /**
     * Called only from getIndexPopDetail when the apply_host popup is not shown, so
     * LuckPiPeiDialog and WomanIdentityDialog are alternatives on each load.
     */
    private void getReCommendList() {
        a.d("  getReCommendList -->>" );
        PostRequest<LzyResponse<RecListBean>> request = OkGo.<LzyResponse<RecListBean>>post(ApiPaths.RECOMMEND_LIST)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<RecListBean>>() {
            @Override
            public void onError(Response<LzyResponse<RecListBean>> response) {
                super.onError(response);
                a.d("getReCommendList -->>  onError "  );
            }

            @Override
            public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                a.d(" getReCommendList -->> onSuccess   "  );
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
                    return;
                }
                String today = StringUtils.formatTime();
                // Skips the dialog when the stored today_no_tips value equals today's
                // StringUtils.formatTime() string. It also skips when the returned list is empty.
                if (Shareds.getInstance().getString("today_no_tips", "").equals(today) || response.body().data.getList().isEmpty()) {
                    return;
                }
                if (mActivity != null) {
                    LuckPiPeiDialog luckPiPeiDialog = new LuckPiPeiDialog(mActivity, response.body().data.getList());
                    luckPiPeiDialog.show();
                }
            }
        });
    }

    private void getIndexPopDetail() {
        // One response drives two separate outcomes: either the identity popup or the
        // recommendation popup, and, independently of that choice, an account-cancel notice.
        a.d(" getIndexPopDetail -->> "  );
        PostRequest<LzyResponse<VoicePopDetailBean>> request = OkGo.<LzyResponse<VoicePopDetailBean>>post(ApiPaths.INDEX_POP_DETAIL)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<VoicePopDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<VoicePopDetailBean>> response) {
                super.onError(response);
                a.d(" getIndexPopDetail onError"+response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<LzyResponse<VoicePopDetailBean>> response) {
                a.d(" getIndexPopDetail onSuccess");
                if (mActivity == null
                        || mActivity.isFinishing()
                        || mActivity.isDestroyed()
                        || isDetached()) {
                    return;
                }
                voicePopDetailBean = response.body().data;
                // WomanIdentityDialog is shown only when apply_host is present with show == 1. Any
                // other case, including a null payload, goes to getReCommendList instead.
                if (voicePopDetailBean != null && voicePopDetailBean.getApply_host() != null && voicePopDetailBean.getApply_host().getShow() == 1) {
                    showWomanIdentity();
                } else {
                    getReCommendList();
                }
                // This check does not depend on the branch above. A non-empty cancel_info opens a
                // ConfirmDialog, which can stack on top of whichever popup that branch produced.
                if (voicePopDetailBean != null && (!TextUtils.isEmpty(voicePopDetailBean.getCancel_info()))) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(mActivity, "温馨提示");
                    confirmDialog.setShowHint(voicePopDetailBean.getCancel_info());
                    confirmDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
                        @Override
                        public void onClickOk() {
                            // The cancel request is sent first and the dialog dismissed right
                            // after; the request is asynchronous, so dismissal does not wait for
                            // its result.
                            cancelLoginOut();
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setOnCancelListener(new ConfirmDialog.CancelListener() {
                        @Override
                        public void onClick() {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();

                }
            }
        });
    }

    private void showWomanIdentity() {
        // Uses whatever activity ActivityUtils reports as topmost, which may differ from
        // mActivity. If there is none, no dialog is shown.
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            WomanIdentityDialog identityDialog = new WomanIdentityDialog(top);
            identityDialog.show();
        }
    }

    private void cancelLoginOut() {
        // Posts option 0 to CANCEL_ACCOUNT with caching disabled. A result of 1 shows the success
        // toast and any other value the retry toast. Errors go only through JsonCallback's own
        // onError handling.
        PostRequest<LzyResponse<CancelBean>> request = OkGo.<LzyResponse<CancelBean>>post(ApiPaths.CANCEL_ACCOUNT)
                .cacheMode(CacheMode.NO_CACHE)
                .params("option", 0)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<CancelBean>>() {

            @Override
            public void onError(Response<LzyResponse<CancelBean>> response) {
                super.onError(response);
                a.d(" 注销 onError "  );
            }

            @Override
            public void onSuccess(Response<LzyResponse<CancelBean>> response) {
                a.d(" 注销 onSuccess "  );
                // This guard checks finishing and detachment but not isDestroyed, before showing
                // either toast.
                if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                    return;
                }
                if (response.body().data.getResult() == 1) {
                    ToastUtil.showToast("提交成功~");
                } else {
                    ToastUtil.showToast("提交失败,请重试~");
                }

            }

        });
    }

}
