/*
 * Shows the moments pages in a ViewPager under a tab bar, with a button to publish a new moment.
 * The fields marked @BindView and the publish click are wired by SweetDynamicFragment_ViewBinding.
 * init sets the pager adapter on the child fragment manager, builds the tab bar from mTitle and
 * binds it to the pager. After that, tab taps change pages and swipes update the tabs.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetPublishDynamicActivity;
import com.pelsalio.moyuapp.ui.yellow.adapter.home.SweetDynamicHomeAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.PUtil;
import com.pelsalio.moyuapp.utils.UmEvent;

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

public class SweetDynamicFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager vp;

    private SweetDynamicHomeAdapter dynamicPageAdapter;
    /**
     * Tab titles; the tab count is the size of this list, which holds one title.
     */
    private List<String> mTitle = Arrays.asList(
            "此刻分享");

    @Override
    public View initView() {
        // Inflated with no parent, so layout attributes on the root of the XML are not applied
        // until the returned view is attached.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_sweet_dynamic, null);
    }

    @Override
    public void init() {
        // The adapter is created only once, so a later init call reuses it instead of building a
        // new one.
        if (dynamicPageAdapter == null) {
            dynamicPageAdapter = new SweetDynamicHomeAdapter(getSupportChildFragmentManager());
        }
        vp.setAdapter(dynamicPageAdapter);

        initMagicIndicator();
    }

    /**
     * Sends an analytics event for a tapped tab. Positions 0 and 1 each have their own event id
     * and labels, and other positions send nothing.
     */
    private void addReport(int position) {
        switch (position) {
            case 0:
                UmEvent.onEventObject("moments_hot", "动态_同城", "同城");
                break;
            case 1:
                UmEvent.onEventObject("moments_choicest", "动态-精选", "精选");
                break;
        }
    }

    /**
     * Order matters here. The navigator is set before onPageSelected(0) marks the first tab as
     * selected, and ViewPagerHelper.bind then forwards the pager's scroll and selection events to
     * the tab bar.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // The scaling title sits inside a badge wrapper. The wrapper receives selection
                // changes, so it sets the title bold when selected and back to normal when
                // deselected.
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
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
                titleView.setText(mTitle.get(position));
                titleView.setTextSize(24);
                titleView.setNormalColor(Color.parseColor("#5D5D5D"));
                titleView.setPadding(PUtil.dip2px(5));
                titleView.setSelectedColor(Color.parseColor("#111111"));
                // A tap reports the tab, moves the pager to it and removes any badge on it.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addReport(position);
                        vp.setCurrentItem(position);
                        badgeView.setBadgeView(null);
                    }
                });
                badgeView.setInnerPagerTitleView(titleView);
                return badgeView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so only the title's colour, scale and weight mark the
                // current tab.
                return null;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        magic_indicator.onPageSelected(0);
        ViewPagerHelper.bind(magic_indicator, vp);
    }

    /**
     * Opens the publish screen only when isFastClick() returns true.
     */
    @OnClick({R.id.iv_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_publish:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, SweetPublishDynamicActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
