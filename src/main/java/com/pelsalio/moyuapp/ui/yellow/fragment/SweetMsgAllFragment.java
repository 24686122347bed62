/*
 * Hosts the messages screen: a ViewPager, a MagicIndicator tab strip bound to it, and a "more"
 * button that opens a drop-down popup. BaseFragment inflates the layout through initView(); init()
 * offsets a spacer view by the status-bar height. initData() then fills the pager first and only
 * afterwards builds the indicator, because ViewPagerHelper.bind attaches to the pager already
 * configured. Tab titles come from mTitle, and pages come from mFragments in the same index order.
 * Clicking a tab switches the page, posts a RefreshCallListEvent on the default EventBus and
 * clears that tab's badge.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.event.RefreshCallListEvent;
import com.pelsalio.moyuapp.popwindow.MsgMorePopwindow;
import com.pelsalio.moyuapp.ui.message.adapter.MsgFragmentAdapter;
import com.pelsalio.moyuapp.utils.AppUtil;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.UmEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LineCustomIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class SweetMsgAllFragment extends BaseFragment {

    @BindView(R.id.iv_msg_more)
    ImageView ivMore;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    /**
     * Butter Knife fills these fields from the layout; they are null before binding and after
     * unbind, which is why the pager listener null-checks ivMore.
     */
    @BindView(R.id.viehirv)
    View viehirv;
    @BindView(R.id.lltrview)
    RelativeLayout lltrview;

    private Activity mContext;
    private MsgFragmentAdapter mFragmentAdapter;
    /**
     * Page order here must match the title order in mTitle, since tab index i selects page i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Holds a single title, so getCount() returns 1 and the indicator shows one tab, matching the
     * one fragment added in initMsgFragment().
     */
    private List<String> mTitle = Arrays.asList( "消息");
    /**
     * Created on first use and then reused, so the popup keeps its state between openings.
     */
    private MsgMorePopwindow morePopWindow;


    @Override
    public View initView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_sweet_all_msg, null);
    }

    @Override
    public void init() {
        mContext = getActivity();
        // The top margin equals the status-bar height, so the spacer view pushes the content below
        // the status bar.
        AppUtil.setMargins(viehirv, 0, BarUtils.getStatusBarHeight(), 0, 0);

    }

    @Override
    public void initData() {
        super.initData();
        // The adapter must be set before initMagicIndicator(), which binds the indicator to this
        // pager.
        initMsgFragment();
        initMagicIndicator();
    }

    @OnClick({R.id.iv_msg_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_msg_more:  //更多
                // The method returns early whenever ClickUtils.isFastClick() is false, and only a
                // true result opens the popup.
                if (!ClickUtils.isFastClick()) return;
                showMorePop();
                break;
        }
    }

    /**
     * 更多下拉弹窗
     */
    private void showMorePop() {
        // Skips the popup when the fragment is detached, because the popup needs a non-null
        // Activity to be built and anchored.
        if (getActivity() == null) return;
        if (morePopWindow == null) {
            morePopWindow = new MsgMorePopwindow(getActivity());

            morePopWindow.showAsDropDown(ivMore);
        } else {
            // Re-showing only when not already visible avoids calling showAsDropDown on a window
            // that is already open.
            if (!morePopWindow.isShowing()) morePopWindow.showAsDropDown(ivMore);
        }
    }

    /**
     * Only positions 1 and 2 send an analytics event; position 0 and every other index report
     * nothing.
     */
    private void addReport(int position) {
        switch (position) {
            case 1:
                UmEvent.onEventObject("msg_loveclick", "密友列表", "密友详情");
                break;
            case 2:
                UmEvent.onEventObject("msg_calllog", "通话记录", "点击-通话记录");
                break;
        }
    }

    /**
     * MagicIndicator
     */
    private void initMagicIndicator() {
        // The 5 dp bottom padding on the container leaves room below the tab titles.
        lltrview.setPadding(0, 0, 0, PUtil.dip2px(5));
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY with a 12 dp width draws a fixed 12×3 dp line with 2.5 dp rounded
                // ends under the selected tab, whatever the title's width.
                LineCustomIndicator indicator = new LineCustomIndicator(context, true,
                        Color.parseColor("#333333"), Color.parseColor("#333333"));
                indicator.setMode(LineCustomIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // The badge wrapper receives the select and deselect callbacks and makes the
                // selected title bold and the others normal, on top of the colour and scale
                // transition of the inner title.
                BadgePagerTitleView badgeView = new BadgePagerTitleView(context) {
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
                // index runs from 0 to getCount() - 1, so it is always valid in mTitle.
                titleView.setText(mTitle.get(index));
                titleView.setTextSize(24);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setPadding(PUtil.dip2px(5));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order on tab click: report analytics, switch the page, post the refresh
                        // event with the same index, then clear the badge on that tab.
                        addReport(index);
                        mViewPager.setCurrentItem(index);
                        EventBus.getDefault().post(new RefreshCallListEvent(index));
                        badgeView.setBadgeView(null);
                    }
                });
                badgeView.setInnerPagerTitleView(titleView);
                return badgeView;
            }

        });


        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes and programmatic page changes on the pager.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * 给ViewPager设置适配器
     */
    private void initMsgFragment() {
        // Clearing first means a repeated initData() does not add SweetMsgFragment twice.
        mFragments.clear();
        mFragments.add(SweetMsgFragment.getInstance());
        // Child fragment manager, so the pages' lifecycle follows this fragment rather than the
        // activity.
        mFragmentAdapter = new MsgFragmentAdapter(getSupportChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        // Keeps up to three pages on each side of the current one alive; with one page this has no
        // visible effect.
        mViewPager.setOffscreenPageLimit(3);

        /**
         * 滑动监听
         */
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll callbacks can arrive after views are unbound, when ivMore is null.
                if (ivMore == null) return;
                // The "more" button is shown only while page 0 is in view and hidden for every
                // other position.
                if (position == 0) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses an open popup so its window does not outlive the fragment.
        if (morePopWindow != null && morePopWindow.isShowing()) {
            morePopWindow.dismiss();
        }
    }
}
