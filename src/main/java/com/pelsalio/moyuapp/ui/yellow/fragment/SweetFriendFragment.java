/*
 * Shows a two-column grid of friend entries fetched page by page from one of two list endpoints,
 * with pull-to-refresh and load-more both going through getListData. init registers for EventBus
 * events, sets up the adapter and listeners, then loads page 1; onDestroy unregisters. The shared
 * page field decides what a response does: a page-1 response replaces the grid's items and moves
 * page to 2, a later non-empty page appends and advances it, and an empty later page marks the
 * list as finished. An AccostGiftEvent of type 1 plays a two-stage gift animation, where the icon
 * grows in and then shrinks while sliding toward the event's screen location, and isPlayAnim keeps
 * it to one run at a time. A FastClickEvent tagged "friend" reloads from page 1.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.home.HomeListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.event.AccostGiftEvent;
import com.pelsalio.moyuapp.event.FastClickEvent;
import com.pelsalio.moyuapp.ui.yellow.adapter.home.SweetFriendAdapter;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.lzy.okgo.model.Response;
import f.m.b.a;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SweetFriendFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_gift)
    ImageView ivGift;

    private boolean isShowMan;//是否只显示男生
    private boolean isPlayAnim;//是否正在播放中

    /**
     * Next page number to request; 1 means a reload that replaces the list instead of appending to
     * it.
     */
    private int page = 1;
    /**
     * Sent as the "type" parameter with every request; nothing in this class changes it.
     */
    private String type = "rec";
    private SweetFriendAdapter mFriendAdapter;

    /**
     * Reuses an existing adapter, so a second call keeps the items already loaded. Refresh stops
     * any playing audio and restarts from page 1, while load-more asks for whatever page currently
     * holds, which is 2 after the first page arrives.
     */
    private void initAdapter() {
        if (mFriendAdapter == null) {
            mFriendAdapter = new SweetFriendAdapter(mActivity);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(mFriendAdapter);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            AudioUtil.getInstance().stop();
            page = 1;
            getListData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> getListData());
    }

    private void getListData() {
        // Re-read before every request, so a profile whose gender is 0 switches to the
        // FRIEND_LIST_MAN endpoint on the next load; a missing profile uses FRIEND_LIST.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            isShowMan = true;
        } else {
            isShowMan = false;
        }

        // The response is applied by the page it asked for, as a reload may start while it runs.
        int requestPage = page;
        // Tagged with the fragment, so the request can be looked up or cancelled by this tag.
        com.lzy.okgo.request.PostRequest<LzyResponse<HomeListBean>> request = com.lzy.okgo.OkGo.<LzyResponse<HomeListBean>>post(isShowMan ? ApiPaths.FRIEND_LIST_MAN : ApiPaths.FRIEND_LIST)
                .params("type", type)
                .params("page", requestPage)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<HomeListBean>>() {
            @Override
            public void onError(Response<LzyResponse<HomeListBean>> response) {
                super.onError(response);
                // The bound views are null once bindings are cleared. Both indicators are ended
                // because the error path does not know whether a refresh or a load-more started
                // the request.
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh(0);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                // A response that arrives after the screen is gone is dropped without touching any
                // view.
                if (mActivity == null || mActivity.isFinishing()
                        || mActivity.isDestroyed() || isDetached()) return;

                if (requestPage == 1) {
                    if (mFriendAdapter != null) {
                        mFriendAdapter.updateItems(response.body().data.getList());
                    }
                    // The refresh indicator closes after a 500 ms delay.
                    refreshLayout.finishRefresh(500);
                    // A load-more made before the first page came in asked for page 1 too.
                    refreshLayout.finishLoadMore();
                    page = 2;
                    // An empty or missing first page hides the grid and shows the empty-state text
                    // instead.
                    if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                        rvList.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                        rvList.setVisibility(View.VISIBLE);
                    }
                    // Scrolls back to the top only when the replaced list actually has items.
                    if (rvList != null && mFriendAdapter != null && mFriendAdapter.getDatas() != null && mFriendAdapter.getDatas().size() > 0) {
                        a.d("  滚动到第一项 -->> ");
                        rvList.smoothScrollToPosition(0);
                    }
                } else {
                    if (response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                        if (mFriendAdapter != null) {
                            mFriendAdapter.addItems(response.body().data.getList());
                        }
                        refreshLayout.finishLoadMore();
                        // Derived from the requested page rather than by incrementing the field;
                        // for example, a request for page 3 that returns items sets page to 4.
                        page = requestPage + 1;
                    } else {
                        // An empty later page leaves page unchanged and stops further load-more.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    public View initView() {
        // Inflated without a parent view.
        return LayoutInflater.from(mActivity).inflate(R.layout.fragment_sweet_friend, null);
    }

    @Override
    public void init() {
        // Registers before the first load so events can already arrive; onDestroy is the matching
        // unregister.
        EventBus.getDefault().register(this);
        initAdapter();
        getListData();
    }

    /**
     * 打招呼后交友开始礼物动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccostGiftEvent(AccostGiftEvent event) {
        if (mActivity == null || mActivity.isFinishing()
                || mActivity.isDestroyed() || isDetached()) return;

        a.d(" isHidden =  " + isHidden());
        // Ignored unless the fragment is both user-visible and not hidden and the event type is 1.
        if (getUserVisibleHint() && !isHidden() && event.getType() == 1) {
            a.d(" AccostGiftEvent -->>  " + new Gson().toJson(event));
            startGiftLargeAnimation(event.getGiftUrl(), event.getLocation());
        }
    }

    /**
     * 扩大放大缩小
     */
    private void startGiftLargeAnimation(String giftUrl, final int[] location) {
        // Each failed precondition clears isPlayAnim and returns. The busy check comes after them,
        // so an event that arrives while an animation runs is dropped, not queued.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            isPlayAnim = false;
            return;
        }

        if (TextUtils.isEmpty(giftUrl)) {
            isPlayAnim = false;
            return;
        }

        if (ivGift == null) {
            isPlayAnim = false;
            return;
        }
        if (isPlayAnim) return;

        isPlayAnim = true;
        ivGift.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mActivity, giftUrl, ivGift);

        // Scale goes 0 to 1.2 to 1 over 2000 ms. With evenly spaced keyframes it peaks at 1.2
        // around 1000 ms and settles back to full size, while alpha reaches full opacity by that
        // same midpoint.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ivGift, "scaleX", 0f, 1.2f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ivGift, "scaleY", 0f, 1.2f, 1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ivGift, "alpha", 0f, 1f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        set.setDuration(2000);
        set.start();
        // When the grow stage ends, it chains into the shrink-and-move stage, unless the host
        // screen or the icon is gone, in which case it just releases the busy flag.
        set.addListener(new Animator.AnimatorListener() {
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
     * 播放小的移动动画
     */
    private void playSmallAnimation(ImageView imageView, int[] location) {
        try {
            // The offset is the target minus the icon's current screen position. For example, a
            // target of (300, 1200) with the icon at (100, 400) gives a translation of (200, 800).
            int[] viewLocation = new int[2];
            imageView.getLocationOnScreen(viewLocation);
            int moveX = 0;
            int moveY = 0;
            // With a null location the offsets stay 0, so the icon only fades and shrinks in
            // place.
            if (location != null) {
                moveX = location[0] - viewLocation[0];
                moveY = location[1] - viewLocation[1];
            }

            ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "translationX", 0, moveX);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, "translationY", 0, moveY);

            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0f);

            AnimatorSet set = new AnimatorSet();
            // All five animators run together for 1000 ms, so the icon reaches the target just as
            // it vanishes.
            set.setDuration(1000);
            set.playTogether(animatorX, animatorY, alphaAnimator, scaleXAnimator, scaleYAnimator);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Translation is reset so the next run starts from the layout position. A
                    // completed run releases isPlayAnim only here.
                    if (imageView != null) {
                        imageView.setTranslationX(0);
                        imageView.setTranslationY(0);
                        imageView.setVisibility(View.GONE);
                    }
                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } catch (Exception e) {
            // On any failure the flag is cleared and the icon is hidden, so later events can still
            // animate.
            isPlayAnim = false;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            a.d(" Exception =  " + e.toString());
        }
    }


    /**
     * 刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastClickEvent(FastClickEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) return;
        a.d(" onFastClickEvent -->> index = " + event.getTag());
        // Only the "friend" tag triggers a reload, from page 1.
        if (event.getTag().equals("friend")) {
            page = 1;
            getListData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in init, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
