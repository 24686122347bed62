/*
 * Shows a pull-to-refresh, paged list of users fetched with OkGo from one of two list endpoints,
 * chosen by whether the signed-in profile's gender value is 0. The refresh and load-more
 * listeners, the main-tab event and the filter event all go through getUserList, which sends
 * `type`, `page` and any filter pairs. The pager and isLoadUserList fields, shared by these paths,
 * decide whether a response replaces or extends the adapter's data. EventBus subscribers also
 * scroll the list to the top and play a two-stage gift animation. For some users, scrolling past
 * the eighth row can show a video-call guide dialog, at most once an hour per user. init registers
 * with EventBus and needs the bound views; onDestroy unregisters.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.guide.AllDialogBean;
import com.pelsalio.moyuapp.bean.guide.AllDialogDetailBean;
import com.pelsalio.moyuapp.bean.guide.DialogVideoCallDetailBean;
import com.pelsalio.moyuapp.bean.guide.GuideCacheBean;
import com.pelsalio.moyuapp.bean.home.HomeListBean;
import com.pelsalio.moyuapp.bean.search.SearchChoiceBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.GuideVideoCallDialog;
import com.pelsalio.moyuapp.event.AccostGiftEvent;
import com.pelsalio.moyuapp.event.FastClickEvent;
import com.pelsalio.moyuapp.event.MainTabEvent;
import com.pelsalio.moyuapp.event.SearchEvent;
import com.pelsalio.moyuapp.ui.yellow.adapter.home.SweetHomeItemAdapter;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ShowDialogHelper;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import f.m.b.a;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SweetHomeItemFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager mLinearManager;

    private SweetHomeItemAdapter mHomeItemAdapter;
    @BindView(R.id.mater_header)
    MaterialHeader mater_header;
    /**
     * True from the start of getUserList until OkGo's onFinish, so only one list request runs at a
     * time.
     */
    private boolean isLoadUserList;
    /**
     * Page of the latest list request, starting at 1: 1 means the response replaces the list,
     * higher values append. Load-more raises it before the request and onError lowers it again, so
     * a failed page is asked for again next time.
     */
    private int pager = 1;
    /**
     * Sent as the "type" request parameter; "rec" unless arguments exist, in which case init
     * replaces it with the stored value.
     */
    private String type = "rec";
    private boolean isShowMan;    //根据性别判断当前界面是显示 男 还是 女。
    private List<SearchChoiceBean> paramList = new ArrayList<>();   //筛选项
    private GridLayoutManager mGridManager;

    @BindView(R.id.iv_gift)
    ImageView ivGift;   //动画 礼物
    @BindView(R.id.tv_null)
    TextView tvNull;

    private boolean isNormalType;
    /**
     * True while the gift animation runs, so gift events arriving meanwhile are ignored; cleared
     * when the second stage ends or on an early exit.
     */
    private boolean isPlayAnim;
    private long loadTime;  //上次加载时间

    /**
     * The type is stored in the arguments, not a field, so init can read it back after the
     * fragment is recreated.
     */
    public static SweetHomeItemFragment getInstance(String type) {
        SweetHomeItemFragment sweetHomeItemFragment = new SweetHomeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        sweetHomeItemFragment.setArguments(bundle);
        return sweetHomeItemFragment;
    }

    @Override
    public View initView() {
        // Inflated without a parent view, so the layout's root parameters are not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_item, null);
    }

    @Override
    protected void loadData() {
        super.loadData();
        a.d(" loadData -->> ");
        // Loads whatever page pager holds, which is 1 on the first load.
        getUserList(pager);
    }

    //主页刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
            return;
        // Any event within 5 s of the last accepted one is ignored: with loadTime at 10000 ms, an
        // event at 14000 is dropped and one at 15000 passes. loadTime is updated before the tag
        // check, so events with other tags also restart the window.
        if (System.currentTimeMillis() - loadTime < 5 * 1000) {
            return;   //防止切换太快。
        }
        loadTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(event.tag) && event.tag.equals("main")) {
            // A reload while a list request runs is dropped, so pager keeps that request's page.
            if (!getUserVisibleHint() || isLoadUserList) {
                return;
            }
            // Back to page 1 so the success path replaces the adapter data instead of appending.
            pager = 1;
            getUserList(pager);
        }
    }


    //礼物事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccostGiftEvent(AccostGiftEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached())
            return;
        a.d(" isHidden =  " + isHidden());
        if (getUserVisibleHint() && !isHidden()) {
            if (event.getType() == 1) {
                a.d(" AccostGiftEvent -->>  " + new Gson().toJson(event));
                startGiftLargeAnimation(event.getGiftUrl(), event.getLocation());
            }
        }
    }


    @Override
    public void init() {
        // The subscribers run on the main thread, so they can touch views directly.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // A gender value of 0 picks the man-list endpoint in getUserList; a missing profile or any
        // other value picks the woman-list endpoint.
        if (Shareds.getInstance().getMyInfo() == null) {
            isShowMan = false;
        } else {
            if (Shareds.getInstance().getMyInfo().getGender() == 0) {
                isShowMan = true;
            } else {
                isShowMan = false;
            }
        }
        mater_header.setColorSchemeColors(Color.parseColor("#F55363"));
        // Runs after the views are bound, since it uses rv_list.
        initAdapter();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            //下拉刷新
            AudioUtil.getInstance().stop();
            pager = 1;
            getUserList(pager);
            // From the fourth refresh on, each one posts the location prompt event.
            if (++refreshCount > 3) {  //刷新超过三次后，显示位置弹窗
                EventBus.getDefault().post(new MessageEventBus("SHOW_LOCATION_POP_YIP_EVENT", "SHOW_LOCATION_POP_YIP_EVENT"));
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //上拉加载
            // One made while a list request runs is dropped, so no page is skipped.
            if (isLoadUserList) {
                refreshLayout.finishLoadMore();
                return;
            }
            // Raised before the request; onError in getUserList lowers it again if the page fails.
            pager++;
            getUserList(pager);
        });
    }

    //根据下拉刷新次数，是否显示 位置上传弹窗。
    private int refreshCount = 0;

    private void getUserList(int page) {
        // A call made while a request is running is dropped and sends nothing.
        if (isLoadUserList) return;
        isLoadUserList = true;
        PostRequest<LzyResponse<HomeListBean>> request;
        if (isShowMan) {
            request = OkGo.post(ApiPaths.USER_LIST_MAN);
        } else {
            request = OkGo.post(ApiPaths.USER_LIST_WOMAN);
        }
        // Filter pairs are added after type and page, each under its own type as the key.
        request.params("type", type);
        request.params("page", page);
        if (paramList != null && paramList.size() > 0) {
            for (SearchChoiceBean bean : paramList) {
                a.d(" type = " + bean.getType() + "  value = " + bean.getValue());
                request.params(bean.getType(), bean.getValue());
            }
        }
        // NO_CACHE always goes to the network; tag(this) marks the request with this fragment so
        // it can be cancelled by tag.
        request.cacheMode(CacheMode.NO_CACHE).tag(this).execute(new JsonCallback<LzyResponse<HomeListBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the next list request is allowed either
                // way.
                isLoadUserList = false;
            }

            @Override
            public void onError(Response<LzyResponse<HomeListBean>> response) {
                super.onError(response);
                // Undoes the load-more increment; a failed page 1 keeps pager at 1.
                if (pager > 1) pager--;
                // Both are finished because either a refresh or a load-more may have started this
                // request.
                refreshLayout.finishRefresh(0);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                a.d("getUserListData -->>  ", "onSuccess");
                // Responses that arrive after the activity is finishing or the fragment is
                // detached are dropped.
                if (mActivity != null && !mActivity.isFinishing() && !isDetached()) {
                    // Decided by the pager field: 1 replaces the data, anything higher appends.
                    if (pager == 1) { //刷新加载数据
                        if (mHomeItemAdapter != null) {
                            mHomeItemAdapter.updateItems(response.body().data.getList());
                        }
                        // The refresh header closes after a 500 ms delay.
                        refreshLayout.finishRefresh(500);
                        // An empty or missing first page hides the list and shows tvNull instead.
                        if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                            rv_list.setVisibility(View.GONE);
                            tvNull.setVisibility(View.VISIBLE);
                        } else {
                            tvNull.setVisibility(View.GONE);
                            rv_list.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On later pages an empty or missing list marks the end of data, so
                        // load-more stops asking for further pages.
                        if (response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                            if (mHomeItemAdapter != null) {
                                mHomeItemAdapter.addItems(response.body().data.getList());
                            }
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }
        });
    }


    /**
     * The manager and adapter are only created if missing, so a second call reuses them.
     */
    private void initAdapter() {
        if (mLinearManager == null) {
            mLinearManager = new LinearLayoutManager(mActivity);
            mLinearManager.setOrientation(RecyclerView.VERTICAL);
        }
        if (mHomeItemAdapter == null) {
            mHomeItemAdapter = new SweetHomeItemAdapter(mActivity);
        }
        //设置适配器。
        rv_list.setLayoutManager(mLinearManager);
        rv_list.setAdapter(mHomeItemAdapter);
        // The scroll listener is attached only when a profile exists and its gender value is not
        // 0, i.e. the same users who get the woman-list endpoint.
        if (Shareds.getInstance().getMyInfo() == null) return;
        if (Shareds.getInstance().getMyInfo().getGender() == 0) return;
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling stops: a first visible position of 8 or more tries
                // the dialog. Every such stop calls it again, and isShowGuideVideoDialog limits
                // how often it actually shows.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLinearManager != null) {
                        int firstVisibleItem = mLinearManager.findFirstVisibleItemPosition();
                        a.d(" firstVisibleItem = " + firstVisibleItem);
                        if (firstVisibleItem > 7)
                            showGuideVideoDialog();
                    }
                }

            }
        });
    }


    /**
     * 同一用户距上次弹窗不足1小时时不弹窗；
     * 另需已配置 call_video 弹窗且允许显示。
     */
    private boolean isShowGuideVideoDialog() {
        // Holds the JSON of the user id and time of the last dialog. With the same user, a scroll
        // 30 min after it returns false; 61 min after it goes on to the checks below. A different
        // user id skips the time check.
        String cacheStr = SpUtils.getString("guide_video_call", "");
        if (!TextUtils.isEmpty(cacheStr)) {
            GuideCacheBean cacheBean = new Gson().fromJson(cacheStr, GuideCacheBean.class);
            if (cacheBean != null) {
                if (cacheBean.getUserId() == Shareds.getInstance().getUserId()) {
                    long elapsed = System.currentTimeMillis() - cacheBean.getTime();//表示时间间隔
                    if (elapsed < 1000 * 3600) { //大于1小时，再弹出窗口
                        a.d(" 时间间隔小于 1小时");
                        return false;
                    }
                }
            }
        }
        // An empty map means no pop-up settings are present, so nothing is shown.
        if (ShowDialogHelper.extraDialogMap.size() == 0) {
            return false;
        }
        AllDialogBean.ShowListDTO dto = ShowDialogHelper.extraDialogMap.get("call_video");
        if (dto == null || dto.getShow() == 0) {
            a.d(" dto = null ");
            return false;
        }
        return true;
    }

    //展示视频通话引导弹窗。
    private void showGuideVideoDialog() {
        a.d(" showGuideVideoDialog -->> ");
        if (!isShowGuideVideoDialog()) return;
        // The timestamp is saved before the request, so a failed or empty response still starts
        // the one-hour wait.
        GuideCacheBean cacheBean = new GuideCacheBean(Shareds.getInstance().getUserId(), System.currentTimeMillis());
        SpUtils.put("guide_video_call", new Gson().toJson(cacheBean));

        // Asks for the "call_video" pop-up detail; the dialog opens only if the response carries
        // it.
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiPaths.POP_DETAIL).params("pop_type", "call_video").tag(this).execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                a.d(" showGuideVideoDialog onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (mActivity == null || mActivity.isFinishing() || response == null || response.body().data == null)
                    return;
                a.d(" showGuideVideoDialog onSuccess -->>  " + new Gson().toJson(response.body().data));
                DialogVideoCallDetailBean videoCallDetailBean = response.body().data.getCall_video();
                if (videoCallDetailBean == null)
                    return;
                new GuideVideoCallDialog(mActivity, videoCallDetailBean).show();
            }
        });

    }


    //礼物动画
    private void startGiftLargeAnimation(String url, int[] location) {
        // Without a URL, a live activity or the view, the flag is cleared and nothing plays.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || TextUtils.isEmpty(url) || ivGift == null) {
            isPlayAnim = false;
            return;
        }
        if (isPlayAnim) return;
        isPlayAnim = true;
        ivGift.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mActivity, url, ivGift);
        // The first stage grows the view from 0 to 1.2 and settles at 1 while fading in from 0,
        // all over 2000 ms.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ivGift, "scaleX", 0f, 1.2f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ivGift, "scaleY", 0f, 1.2f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ivGift, "alpha", 0f, 1f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY).with(alpha); //三个动画同时开始。
        animatorSet.setDuration(2000);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                a.d(" -- playLargeAnimation -->> start");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                a.d(" -- playLargeAnimation -->> end ");
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || ivGift == null) {
                    isPlayAnim = false;
                    return;
                }
                // The second stage starts only if the activity is still alive; otherwise the flag
                // is cleared here.
                playSmallAnimation(ivGift, location);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }


    /**
     * Moves the view from where it sits on screen toward location while it shrinks and fades over
     * 1000 ms. With the view at (500, 800) and location (100, 1600), translationX goes to -400 and
     * translationY to 800. A null location leaves both moves at 0, so the view fades in place.
     */
    private void playSmallAnimation(ImageView imageView, int[] location) {
        try {
            int moveX, moveY = 0;
            int[] imgviewLocation = new int[2];
            imageView.getLocationOnScreen(imgviewLocation);//获取在整个屏幕内的绝对坐标
            if (location != null) {
                moveX = location[0] - imgviewLocation[0];
                moveY = location[1] - imgviewLocation[1];
            } else {
                moveX = 0;
            }

            ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "translationX", 0f, moveX);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, "translationY", 0f, moveY);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
            //缩放
            ObjectAnimator animatorSX = ObjectAnimator.ofFloat(
                    imageView,
                    "scaleX",
                    1f, 0f);
            ObjectAnimator animatorSY = ObjectAnimator.ofFloat(
                    imageView,
                    "scaleY",
                    1f, 0f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(1000);
            animatorSet.playTogether(animatorX, animatorY, alpha, animatorSX, animatorSY);//所有动画同时开始。
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (imageView != null) {
                        // Translation is reset so the next gift starts at the layout position;
                        // scale and alpha are left at 0, and the next first stage starts from 0
                        // anyway.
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
            // On any exception the view is hidden and the flag is cleared, so later gifts can
            // still play.
            isPlayAnim = false;
            if (imageView != null)
                imageView.setVisibility(View.GONE);
            a.d(" Exception =  " + e.toString());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastClickEvent(FastClickEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
            return;
        a.d(" onFastClickEvent -->> index = " + event.tag);
        if (!TextUtils.isEmpty(event.tag) && event.tag.equals("main")) {   //点击底部首页
            if (rv_list != null && mHomeItemAdapter != null) {
                // Scrolls to the top only when the adapter has data.
                if (mHomeItemAdapter.getDatas() != null && mHomeItemAdapter.getDatas().size() > 0) {
                    a.d("  滚动到第一项 -->> ");
                    rv_list.smoothScrollToPosition(0);
                }
            }
        }
    }

    //筛选项
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached())
            return;
        // Only the page the user is looking at applies the filters, so hidden pages keep their
        // own.
        if (!getUserVisibleHint() || !isVisible())
            return;
        //设置数据。

        a.d("  onSearchEvent -->> isVisible = " + isVisible() + " getUserVisibleHint = " + getUserVisibleHint());
        if (paramList != null) {
            // The filters are replaced, not merged. autoRefresh then runs the refresh listener,
            // which reloads page 1 with them and also adds to refreshCount.
            paramList.clear();
            paramList.addAll(event.getList());
        }
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
        //刷新数据。
    }
}
