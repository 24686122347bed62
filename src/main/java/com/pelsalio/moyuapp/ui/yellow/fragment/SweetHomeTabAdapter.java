/*
 * Gives a ViewPager exactly one page. getItem ignores the position and returns
 * SweetHomeItemFragment.getInstance("rec"), and getCount is fixed at 1.
 */
package com.pelsalio.moyuapp.ui.yellow.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The home tab's one page, the recommended ("rec") user list.
 */
public class SweetHomeTabAdapter extends FragmentPagerAdapter {

    public SweetHomeTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return SweetHomeItemFragment.getInstance("rec");
    }

    @Override
    public int getCount() {
        return 1;
    }
}
