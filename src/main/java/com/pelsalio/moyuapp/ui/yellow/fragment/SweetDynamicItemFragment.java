/*
 * Shows one feed of posts as a paged, pull-to-refresh list whose kind comes from the "type"
 * argument, and auto-plays the fully visible video. getDynamicListData POSTs type and page, takes
 * a cached answer first and then the network one, and either replaces the list (page 1) or appends
 * to it. page and isLoad are shared by refresh, load-more, the "dynamic" tab event, the fast-click
 * event and the observer update; isLoad keeps requests from overlapping. The scroll listener
 * stores the visible range for autoPlayVideo, and once idle it may show a publish-guide dialog, at
 * most once an hour per user. init registers both event sources, onDestroy removes them, and
 * getDynamicListData needs the adapter that initAdapter creates.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.bean.dynamic.WallBean;
import com.pelsalio.moyuapp.bean.guide.AllDialogBean;
import com.pelsalio.moyuapp.bean.guide.GuideCacheBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.GuideDynamicPublishDialog;
import com.pelsalio.moyuapp.event.FastClickEvent;
import com.pelsalio.moyuapp.event.MainTabEvent;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.yellow.adapter.home.SweetDynamicItemAdapter;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ShowDialogHelper;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import f.m.b.a;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Observer so that update receives MessageEvent notifications; init adds it as an
 * observer and onDestroy removes it.
 */
public class SweetDynamicItemFragment extends BaseFragment implements Observer {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mater_header)
    MaterialHeader mater_header;
    @BindView(R.id.tv_null)
    TextView tv_null;

    /**
     * One-based page of the current or last request: refreshes set it to 1, load-more raises it,
     * and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Sent as the request's "type" param; only "rec" also loads the wall, and only "my" reacts to
     * update.
     */
    private String type;
    private SweetDynamicItemAdapter dynamicListAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Written in onScrolled as last minus first visible position; autoPlayVideo uses it as the
     * inclusive top child index.
     */
    int visibleCount;
    /**
     * True from the start of getDynamicListData until onFinish, so a second request, refresh or
     * reload is dropped while one is running.
     */
    private boolean isLoad;
    private long loadTime;
    /**
     * Lets only the first cached response fill the adapter; cache hits on later requests leave the
     * shown list alone.
     */
    private boolean isInitCache = false;

    @Override
    public View initView() {
        // Inflated without a parent; the four views are then bound by
        // SweetDynamicItemFragment_ViewBinding.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_dynamic_item, null);
    }



    /**
     * Starts the first fully visible player among the visible children. If none qualifies, all
     * playback is released. visibleCount is last minus first visible position, e.g. positions 3..7
     * give 4, so children 0..4 are scanned.
     */
    private void autoPlayVideo(RecyclerView view) {
        a.d(" autoPlayVideo-->>  ");
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();

        GSYVideoPlayer homeGSYVideoPlayer;

        // getChildAt counts attached children from the top of the screen, not adapter positions.
        for (int i = 0; i <= visibleCount; i++) {
            if (layoutManager != null && layoutManager.getChildAt(i) != null && layoutManager.getChildAt(i).findViewById(R.id.player) != null) {
                a.d("  homeGSYVideoPlayer -->> ");
                homeGSYVideoPlayer = layoutManager.getChildAt(i).findViewById(R.id.player);
                Rect rect = new Rect();
                homeGSYVideoPlayer.getLocalVisibleRect(rect);
                int height = homeGSYVideoPlayer.getHeight();
                // A player clipped at either edge has top above 0 or bottom below its height, so
                // only a wholly visible one matches.
                if (rect.top == 0 && rect.bottom == height) {
                    // A player that is already playing or paused is left as it is, yet the method
                    // still returns, so nothing is released.
                    if (homeGSYVideoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_NORMAL || homeGSYVideoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_ERROR) {
                        homeGSYVideoPlayer.getStartButton().performClick();
                    }
                    return;
                }
            }
        }
        // Reached only when no scanned child holds a fully visible player.
        GSYVideoManager.releaseAllVideos();
    }

    private void getDynamicListData() {
        if (isLoad) {
            return;
        }
        isLoad = true;
        PostRequest<LzyResponse<DynamicListBean>> request = OkGo.<LzyResponse<DynamicListBean>>post(ApiPaths.DYNAMIC_LIST)
                .params("type", type)
                .params("page", page);
        // The cached answer goes to onCacheSuccess first, and the network answer then goes to
        // onSuccess.
        request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean>>() {

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        if (!isInitCache) {
                            isInitCache = true;
                            // Fills the list on the first cached answer so content appears before
                            // the network answer arrives.
                            dynamicListAdapter.updateItems(response.body().data.getList());
                            if (response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                                rv_list.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<DynamicListBean>> response) {
                        super.onError(response);
                        // A failed page is asked for again next time, and the spinner stops.
                        if (page > 1) {
                            page--;
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh(0);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, which reopens the isLoad guard for
                        // the next request.
                        isLoad = false;
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        a.d(" onSuccess -->> ", "page = " + page + " type =" + type);
                        // Page 1 replaces the adapter's items, and later pages are appended.
                        if (page == 1) {
                            if (response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                                dynamicListAdapter.updateItems(response.body().data.getList());
                                rv_list.setVisibility(View.VISIBLE);
                                tv_null.setVisibility(View.GONE);

                                rv_list.setVisibility(View.VISIBLE);
                            } else {
                                // An empty first page hides the list and shows the empty-state
                                // text instead.
                                tv_null.setText("当前还没有动态哦");
                                tv_null.setVisibility(View.VISIBLE);
                                rv_list.setVisibility(View.GONE);
                            }
                            // The refresh header closes after a 500 ms delay.
                            refreshLayout.finishRefresh(500);
                        } else {
                            if (response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                                dynamicListAdapter.addItems(response.body().data.getList());
                                refreshLayout.finishLoadMore();
                            } else {
                                // An empty later page stops further load-more; page stays at that
                                // number (e.g. 3) until a refresh sets it back to 1.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // type stays null when no arguments were given.
            type = bundle.getString("type");
        }
        // Both registrations are undone in onDestroy.
        EventBus.getDefault().register(this);
        MessageEvent.getInstance().addObserver(this);
        mater_header.setColorSchemeColors(Color.parseColor("#F55363"));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A pull to refresh restarts from page 1; one made while a page loads is dropped.
                if (isLoad) {
                    layout.finishRefresh(0);
                    return;
                }
                page = 1;
                getDynamicListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // page is advanced before the request, which then asks for the next page; a
                // load-more made while a page loads is dropped without skipping a page.
                if (isLoad) {
                    layout.finishLoadMore();
                    return;
                }
                page++;
                getDynamicListData();
            }
        });

        initAdapter();

    }

    private void initAdapter() {
        // The adapter is created only once, but a new layout manager is made and attached on each
        // call.
        if (dynamicListAdapter == null) {
            dynamicListAdapter = new SweetDynamicItemAdapter(mActivity);
        }
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(dynamicListAdapter);

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;
                // A player scrolled out of view is released: with items 3..7 visible, a video
                // playing at position 9 is stopped.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Autoplay and the guide check wait until scrolling stops, not for every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                    if (linearLayoutManager != null) {
                        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                        a.d(" firstVisibleItem  = " + firstVisibleItem);
                        // Fires once the top visible item is at position 6 or later, i.e. six
                        // items have scrolled past; isShowGuidPublishDialog then limits how often
                        // it shows.
                        if (firstVisibleItem >= 6) {
                            // 引导去发布动态

                            showGuideDyamicPublishDialog();
                        }
                    }
                }

            }
        });

    }

    private void initWall() {
        // The wall request is made only for the "rec" feed.
        if (TextUtils.isEmpty(type) || !type.equals("rec")) {
            return;
        }

        PostRequest<LzyResponse<WallBean>> request = OkGo.<LzyResponse<WallBean>>post(ApiPaths.WALL)
                .params("from", 0);

        request.tag(this)
                .execute(new JsonCallback<LzyResponse<WallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<WallBean>> response) {
                        super.onError(response);

                        a.d(" onError -->> ");

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WallBean>> response) {
                        a.d("  initWall onSuccess -->> ");

                        // The adapter is touched only while the activity is alive and the fragment
                        // attached, because the answer can arrive after either has gone.
                        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing() && !isDetached()) {
                            // An empty or missing list is passed on as null.
                            List beanList = null;

                            if (response != null && response.body().data != null && response.body().data.getList() != null
                                    && response.body().data.getList().size() > 0) {
                                beanList = response.body().data.getList();
                                a.d(" beanList =  " + beanList.size());

                            } else {
                                a.d(" setBeanList null");
                            }

                            if (dynamicListAdapter != null) {
                                a.d(" setBeanList ");
                                dynamicListAdapter.setBeanList(beanList);
                            }
                        }
                    }
                });
    }


    private boolean isShowGuidPublishDialog() {
        // Stored JSON holding the user id and time of the last guide shown.
        String guideJson = SpUtils.getString("guide_dynamic_publish", "");

        if (!TextUtils.isEmpty(guideJson)) {
            GuideCacheBean guideCacheBean = new Gson().fromJson(guideJson, GuideCacheBean.class);
            // Blocks the guide for the same user within one hour: shown 40 minutes ago gives
            // false, 61 minutes ago goes on to the config checks.
            if (guideCacheBean != null && guideCacheBean.getUserId() == Shareds.getInstance().getUserId()
                    && (System.currentTimeMillis() - guideCacheBean.getTime() < 60 * 60 * 1000) //时间间隔小于 1小时
            ) {
                a.d(" 时间间隔小于 1小时");
                return false;
            }
        }

        // With no extra dialog config loaded, the guide is never shown.
        if (ShowDialogHelper.extraDialogMap.size() == 0) {
            return false;
        }

        AllDialogBean.ShowListDTO dto = ShowDialogHelper.extraDialogMap.get("pub_moment");

        // Shown only when a "pub_moment" entry exists and its show flag is nonzero.
        if (dto != null && dto.getShow() != 0) {
            return true;
        }
        a.d(" dto = null ");

        return false;
    }

    private void showGuideDyamicPublishDialog() {

        if (!isShowGuidPublishDialog()) {
            return;
        }
        // 记录上一次显示时间
        GuideCacheBean guideCacheBean = new GuideCacheBean(Shareds.getInstance().getUserId(), System.currentTimeMillis());
        SpUtils.put("guide_dynamic_publish", new Gson().toJson(guideCacheBean));

        GuideDynamicPublishDialog dialog = new GuideDynamicPublishDialog(mActivity);
        dialog.show();

    }


    /**
     * Reloads page 1 when the "dynamic" tab event arrives and this page is visible. loadTime
     * starts at 0, so the first event passes; a "dynamic" event within 30 s (30,000 ms) of the
     * last reload is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            // Events for other tabs are ignored before any state changes.
            if (!"dynamic".equals(event.tag)) return;

            // A reload while a page loads is dropped, so page keeps that request's page.
            if (!getUserVisibleHint() || isLoad) {
                return;
            }
            //  避免短时间重复请求
            if (System.currentTimeMillis() - loadTime < 1000 * 30) {//30s
                a.d("  MainTabEvent load ");
                return;
            }
            // loadTime is set only when a reload really starts, so dropped events do not extend
            // the 30 s window.
            loadTime = System.currentTimeMillis();
            a.d(" MainTabEvent -->> " + event.tag);
            if (!TextUtils.isEmpty(event.tag) && event.tag.equals("dynamic")) {
                page = 1;
                getDynamicListData();
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Loads the current page of the feed and, for "rec", the wall; page is not reset here.
        getDynamicListData();
        initWall();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events and observer updates from reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastClickEvent(FastClickEvent event) {
        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            a.d(" onFastClickEvent -->> index = " + event.tag);

            // Scrolls to the top only for the "dynamic" tag, and only when the list is bound and
            // has data.
            if (TextUtils.isEmpty(event.tag) || !event.tag.equals("dynamic") || rv_list == null || dynamicListAdapter == null || dynamicListAdapter.getDatas() == null || dynamicListAdapter.getDatas().size() <= 0) {
                return;
            }

            a.d("  滚动到第一项 -->> ");
            rv_list.smoothScrollToPosition(0);
        }

    }


    @Override
    public void update(Observable observable, Object arg) {
        // Only EventBean values from MessageEvent.MyObservable are handled.
        if (observable instanceof MessageEvent.MyObservable) {
            if (arg instanceof EventBean) {
                // Only the "my" feed reloads from page 1 when the event asks for a dynamic
                // refresh and no page is loading.
                if (((EventBean) arg).isIs_ref_dynamic() && type.equals("my") && !isLoad) {
                    page = 1;
                    getDynamicListData();
                }
            }
        }

    }


}
