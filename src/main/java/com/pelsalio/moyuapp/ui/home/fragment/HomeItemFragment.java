/*
 * Shows one tab of a paged user list in a pull-to-refresh RecyclerView, with the list kind given
 * by the "type" argument. init registers for EventBus events, reads the argument, picks the
 * gender-based endpoint and starting layout, and wires refresh and load-more to getUserList, which
 * loadData also calls for the first page. A page-1 result replaces the adapter items and toggles
 * the empty view, while later pages append or mark the end of the data. Bus events switch between
 * grid and linear layout, scroll to the top, apply search filters, reload on tab taps, and play a
 * gift animation that grows in place and then shrinks toward a given screen location. A scroll
 * listener can show a video call guide dialog at most once per hour per user.
 */
package com.pelsalio.moyuapp.ui.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import com.pelsalio.moyuapp.bean.guide.AllDialogBean;
import com.pelsalio.moyuapp.bean.guide.AllDialogDetailBean;
import com.pelsalio.moyuapp.bean.guide.DialogVideoCallDetailBean;
import com.pelsalio.moyuapp.bean.guide.GuideCacheBean;
import com.pelsalio.moyuapp.bean.home.HomeListBean;
import com.pelsalio.moyuapp.bean.message.RemindAccostBean;
import com.pelsalio.moyuapp.bean.search.SearchChoiceBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.GuideVideoCallDialog;
import com.pelsalio.moyuapp.event.AccostGiftEvent;
import com.pelsalio.moyuapp.event.ClassifyEvent;
import com.pelsalio.moyuapp.event.FastClickEvent;
import com.pelsalio.moyuapp.event.MainTabEvent;
import com.pelsalio.moyuapp.event.SearchEvent;
import com.pelsalio.moyuapp.ui.home.adapter.HomeItemAdapter;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ShowDialogHelper;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import f.m.b.a;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Build through getInstance so the type argument is set; without it, type keeps its "rec" default.
 */
public class HomeItemFragment extends BaseFragment {


    /**
     * Both managers are kept as fields so onClassEvent can swap between them without rebuilding
     * the adapter.
     */
    private GridLayoutManager mGridManager;
    private LinearLayoutManager mLinearManager;
    private HomeItemAdapter mHomeItemAdapter;
    /**
     * Page counter shared by refresh, load-more, loadData and MainTabEvent. onSuccess reads this
     * field rather than the request's parameter to choose between replacing and appending, so it
     * must be set before the request is made.
     */
    private int pager = 1;
    /**
     * Sent as the "type" param of every list request and passed to the adapter constructor.
     */
    private String type = "rec";


    /**
     * True while the linear layout is shown. It starts true only for gender 0 users, and
     * onClassEvent flips it.
     */
    private boolean isNormalType;
    /**
     * Guard that lets only one list request run at a time. It is cleared only in onFinish.
     */
    private boolean isLoadUserList;
    /**
     * Set in init when the saved user's gender is 0. It selects USER_LIST_SHOW_MAN over USER_LIST.
     */
    private boolean isShowMan;

    //礼物动画
    private boolean isPlayAnim;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.mater_header)
    MaterialHeader mater_header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_null)
    TextView tvNull;

    /**
     * Time of the last accepted MainTabEvent. It starts at 0, so the first event always passes the
     * 5 second check.
     */
    private long loadTime;

    /**
     * Search filters from the latest visible SearchEvent. Each entry is sent as an extra request
     * param keyed by its type.
     */
    private List<SearchChoiceBean> paramList = new ArrayList<>();

    /**
     * Stores type in the arguments bundle, which init reads back, so the value is kept when
     * Android recreates the fragment.
     */
    public static HomeItemFragment getInstance(String type) {
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_item, null);
    }

    @Override
    public void init() {
        // From here until onDestroy, the @Subscribe methods below receive events.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without the "type" key sets type to null here, replacing the default.
            type = bundle.getString("type");
        }
        // A missing user info counts as not gender 0.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            isShowMan = true;
        } else {
            isShowMan = false;
        }
        mater_header.setColorSchemeColors(Color.parseColor("#F55363"));
        // Must run after type is read, because the adapter is built with it.
        initAdapter();
        // Pull-to-refresh stops AudioUtil playback and resets to page 1, so onSuccess replaces the
        // list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            AudioUtil.getInstance().stop();
            pager = 1;
            getUserList(1);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Pre-increments the field, so the next page is requested and onSuccess sees a page
            // above 1 and appends. While a list request is in flight the footer just finishes.
            if (isLoadUserList) {
                refreshLayout.finishLoadMore();
                return;
            }
            getUserList(++pager);
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        a.d(" loadData -->> ");
        // Uses the current field value, which is 1 on the first load.
        getUserList(pager);
    }

    private void getUserList(int pager) {
        // A call made while a request is in flight is dropped, not queued.
        if (isLoadUserList) return;
        isLoadUserList = true;
        Request request;
        if (isShowMan) {
            request = com.lzy.okgo.OkGo.post(ApiPaths.USER_LIST_SHOW_MAN);
        } else {
            request = com.lzy.okgo.OkGo.post(ApiPaths.USER_LIST);
        }
        request.params("type", type);
        request.params("page", pager);
        // Each filter adds one param named by its type. For example, type "x" with value "y" adds
        // x=y next to type and page.
        if (paramList != null && paramList.size() > 0) {
            for (SearchChoiceBean bean : paramList) {
                a.d(" type = " + bean.getType() + "  value = " + bean.getValue());
                request.params(bean.getType(), bean.getValue());
            }
        }
        // Only onFinish resets isLoadUserList, so another list request can start only after it
        // runs. A failure ends the refresh or load-more and gives back a later page's number.
        request.cacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE).tag(this).execute(new JsonCallback<LzyResponse<HomeListBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                isLoadUserList = false;
            }

            @Override
            public void onError(Response<LzyResponse<HomeListBean>> response) {
                super.onError(response);
                if (pager > 1) HomeItemFragment.this.pager = pager - 1;
                refreshLayout.finishRefresh(0);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                a.d("getUserListData -->>  ", "onSuccess");
                // Results that arrive after the activity finishes or the fragment detaches are
                // dropped, because the views may no longer be usable.
                if (mActivity == null || mActivity.isFinishing() || isDetached()) return;
                // Reads the field, not the parameter, to decide between replace and append.
                if (HomeItemFragment.this.pager == 1) {
                    if (mHomeItemAdapter != null) {
                        mHomeItemAdapter.updateItems(response.body().data.getList());
                    }
                    // Ends the refresh header with a 500 ms delay.
                    refreshLayout.finishRefresh(500);
                    // A null or empty first page hides the list and shows tvNull. Any other result
                    // reverses this.
                    if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                        //没有数据了
                        rv_list.setVisibility(View.GONE);
                        tvNull.setVisibility(View.VISIBLE);
                    } else {
                        tvNull.setVisibility(View.GONE);
                        rv_list.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For later pages, a non-empty page is appended. An empty or missing one
                    // calls finishLoadMoreWithNoMoreData, which tells the layout there is no more
                    // data to load.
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
        });
    }

    private void initAdapter() {
        if (mGridManager == null) {
            // The grid uses two columns.
            mGridManager = new GridLayoutManager(mActivity, 2);
        }
        if (mLinearManager == null) {
            mLinearManager = new LinearLayoutManager(mActivity);
        }
        if (mHomeItemAdapter == null) {
            mHomeItemAdapter = new HomeItemAdapter(mActivity, type);
        }
        // Gender 0 users start with the linear layout and adapter layout type 1. Everyone else
        // starts with the grid.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            mHomeItemAdapter.setLayoutType(1);
            isNormalType = true;
            rv_list.setLayoutManager(mLinearManager);
            // The guide chat prompt is shown unless the cached RemindAccostBean belongs to the
            // current user id. With no cache, it is shown.
            String jsonValue = SpUtils.getString("guide_cache_author_to_chat", "");
            if (!TextUtils.isEmpty(jsonValue)) {
                RemindAccostBean bean = new Gson().fromJson(jsonValue, RemindAccostBean.class);
                if (bean != null && bean.getUserId() == Shareds.getInstance().getUserId()) {
                    mHomeItemAdapter.setShowGuideChat(false);
                } else {
                    mHomeItemAdapter.setShowGuideChat(true);
                }
            } else {
                mHomeItemAdapter.setShowGuideChat(true);
            }
        } else {
            rv_list.setLayoutManager(mGridManager);
        }
        rv_list.setAdapter(mHomeItemAdapter);

        //检测滑动
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
            // Only non-0 gender users get this listener. These are the users who start in the grid
            // layout.
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //当列表滑动停止时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Reads positions from the manager the list uses now, grid or linear.
                        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            // 获取第一个可见项的位置，如果需要获取最后一个可见项的位置，只需取值为查找最后一个可见项的位置即可。此处用于获取第一个可见项的位置后作判断
                            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            a.d(" firstVisibleItem = " + firstVisibleItem);
                            // When scrolling stops with the first visible position past 7, the
                            // guide may show. In the two-column grid, position 8 is the first item
                            // of the fifth row. isShowGuideVideoDialog then throttles the dialog.
                            if (firstVisibleItem > 7) {
                                showGuideVideoDialog();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns false if this user saw the guide less than an hour ago, if extraDialogMap is empty,
     * or if its call_video entry is missing or has show 0. It returns true otherwise.
     */
    private boolean isShowGuideVideoDialog() {
        String jsonStr = SpUtils.getString("guide_video_call", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            GuideCacheBean cacheBean = new Gson().fromJson(jsonStr, GuideCacheBean.class);
            if (cacheBean != null && cacheBean.getUserId() == Shareds.getInstance().getUserId()) {
                //判断时间间隔
                long time = System.currentTimeMillis() - cacheBean.getTime();
                // 60 * 60 * 1000 = 3,600,000 ms, one hour. A cache saved for a different user id
                // skips this check.
                if (time < 60 * 60 * 1000) {
                    a.d(" 时间间隔小于 1小时");
                    return false;
                }
            }
        }
        // An empty extraDialogMap means no guide can show.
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

    /**
     * Moves the view from its current spot toward location while fading and shrinking to zero over
     * one second. When the animation ends, it resets the translation, hides the view and clears
     * isPlayAnim so the next gift can play.
     */
    private void playSmallAnimation(ImageView imageView, int[] location) {
        try {
            int[] viewLocation = new int[2];
            imageView.getLocationOnScreen(viewLocation);
            int translationX = 0;
            int translationY = 0;
            // A null location keeps both translations at 0, so the view only fades and shrinks in
            // place. For example, a view at (300, 800) with a target of (100, 1500) gets a
            // translation of (-200, 700).
            if (location != null) {
                translationX = location[0] - viewLocation[0];
                translationY = location[1] - viewLocation[1];
            }
            ObjectAnimator moveX = ObjectAnimator.ofFloat(imageView, "translationX", 0F, translationX);
            ObjectAnimator moveY = ObjectAnimator.ofFloat(imageView, "translationY", 0F, translationY);
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imageView, "alpha", 1F, 0F);
            ObjectAnimator shrinkX = ObjectAnimator.ofFloat(imageView, "scaleX", 1F, 0F);
            ObjectAnimator shrinkY = ObjectAnimator.ofFloat(imageView, "scaleY", 1F, 0F);

            AnimatorSet smallAnimatorSet = new AnimatorSet();
            smallAnimatorSet.setDuration(1000);
            smallAnimatorSet.playTogether(moveX, moveY, fadeOut, shrinkX, shrinkY);
            smallAnimatorSet.start();

            smallAnimatorSet.addListener(new Animator.AnimatorListener() {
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
            // If anything fails, the flag is still cleared and the view hidden, so later gift
            // events are not blocked.
            isPlayAnim = false;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            a.d(" Exception =  " + e.toString());
        }
    }


    /**
     * Saves the user id and current time before requesting the dialog details. The one-hour
     * throttle therefore starts even when no dialog ends up showing.
     */
    private void showGuideVideoDialog() {
        a.d(" showGuideVideoDialog -->> ");
        if (!isShowGuideVideoDialog()) {
            return;
        }
        GuideCacheBean cacheBean = new GuideCacheBean(Shareds.getInstance().getUserId(), System.currentTimeMillis());
        SpUtils.put("guide_video_call", new Gson().toJson(cacheBean));

        com.lzy.okgo.OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiPaths.POP_DETAIL).params("pop_type", "call_video").tag(this).execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {

            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                a.d(" showGuideVideoDialog onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                // Only a non-null call_video detail builds and shows the dialog, and only while
                // the activity is alive.
                if (mActivity == null || mActivity.isFinishing()) return;
                if (response == null || response.body().data == null) return;
                a.d(" showGuideVideoDialog onSuccess -->>  " + new Gson().toJson(response.body().data));
                DialogVideoCallDetailBean bean = response.body().data.getCall_video();
                if (bean == null) return;
                GuideVideoCallDialog guideVideoCallDialog = new GuideVideoCallDialog(mActivity, bean);
                guideVideoCallDialog.show();
            }
        });
    }

    /**
     * Loads the gift image into ivGift, then scales it from 0 to 1.2 to 1 while fading it in over
     * two seconds. After that it hands off to playSmallAnimation with the same location.
     */
    private void startGiftLargeAnimation(String url, int[] location) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()
                || TextUtils.isEmpty(url)) {
            isPlayAnim = false;
            return;
        }
        if (ivGift == null) {
            isPlayAnim = false;
            return;
        }
        // A gift event that arrives while another gift animation is running is ignored. The flag
        // is cleared when the small phase ends or fails, or by the check in onAnimationEnd.
        if (isPlayAnim) return;
        isPlayAnim = true;
        ivGift.setVisibility(View.VISIBLE);
        //设置动画
        ImageLoadeUtils.loadImage(mActivity, url, ivGift);
        ObjectAnimator growX = ObjectAnimator.ofFloat(ivGift, "scaleX", 0F, 1.2F, 1F);
        ObjectAnimator growY = ObjectAnimator.ofFloat(ivGift, "scaleY", 0F, 1.2F, 1F);
        // The three alpha keyframes are evenly spaced, so the view reaches full opacity at 1 s and
        // holds it while the scale settles from 1.2 back to 1.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(ivGift, "alpha", 0F, 1F, 1F);
        AnimatorSet largeAnimatorSet = new AnimatorSet();
        largeAnimatorSet.play(growX).with(growY).with(fadeIn);
        largeAnimatorSet.setDuration(2000);
        largeAnimatorSet.start();
        largeAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                a.d(" -- playLargeAnimation -->> start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                a.d(" -- playLargeAnimation -->> end ");
                // If the activity or the view went away during the large phase, the small phase is
                // skipped and the flag is cleared.
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || ivGift == null) {
                    isPlayAnim = false;
                    return;
                }
                playSmallAnimation(ivGift, location);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastClickEvent(FastClickEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) return;
        a.d(" onFastClickEvent -->> index = " + event.tag);
        // Only a "main" tag scrolls the list to the top, and only when the adapter holds items.
        if (!TextUtils.isEmpty(event.tag) && event.tag.equals("main")) {
            if (rv_list != null && mHomeItemAdapter != null && mHomeItemAdapter.getDatas() != null && mHomeItemAdapter.getDatas().size() > 0) {
                a.d("  滚动到第一项 -->> ");
                rv_list.smoothScrollToPosition(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassEvent(ClassifyEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) return;
        // Each event toggles the layout: linear uses adapter layout type 1, and grid uses type 0.
        // The existing managers are reused, and notifyDataSetChanged rebinds the items for the new
        // layout.
        isNormalType = !isNormalType;
        if (mHomeItemAdapter != null) {
            if (isNormalType) {
                if (mLinearManager == null) {
                    mLinearManager = new LinearLayoutManager(mActivity);
                    mLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
                }
                rv_list.setLayoutManager(mLinearManager);
                mHomeItemAdapter.setLayoutType(1);
            } else {
                if (mGridManager == null) {
                    mGridManager = new GridLayoutManager(mActivity, 2);
                }
                rv_list.setLayoutManager(mGridManager);
                mHomeItemAdapter.setLayoutType(0);
            }
            mHomeItemAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccostGiftEvent(AccostGiftEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) return;
        a.d(" isHidden =  " + isHidden());
        // Only type 1 events play the animation, and only on the tab that is both user-visible and
        // not hidden, so other tabs ignore the same event.
        if (getUserVisibleHint() && !isHidden()) {
            if (event.getType() == 1) {
                //礼物全屏动画
                a.d(" AccostGiftEvent -->>  " + new Gson().toJson(event));
                startGiftLargeAnimation(event.getGiftUrl(), event.getLocation());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) return;
        //判断当前页面是否显示
        if (getUserVisibleHint() && isVisible()) {
            a.d("  onSearchEvent -->> isVisible = " + isVisible() + " getUserVisibleHint = " + getUserVisibleHint());
            if (paramList != null) {
                paramList.clear();
                paramList.addAll(event.getList());
            }
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) return;
        // Events within 5000 ms of the last accepted one are dropped. For example, taps at 0 s and
        // 3 s reload once, and a tap at 6 s reloads again.
        if (System.currentTimeMillis() - loadTime < 5000) {
            return;
        }
        // The timestamp is updated even when the tag is not "main" or the tab is not visible, so
        // those events also start a new 5 second window.
        loadTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(event.tag)) {
            if (event.tag.equals("main")) {
                // A reload while a list request runs is dropped, so pager keeps that request's page.
                if (getUserVisibleHint() && !isLoadUserList) {
                    pager = 1;
                    getUserList(pager);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Events are delivered until the fragment itself is destroyed. This is why each handler
        // first checks the activity state.
        EventBus.getDefault().unregister(this);
    }
}
