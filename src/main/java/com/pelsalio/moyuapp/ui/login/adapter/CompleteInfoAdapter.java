/*
 * Serves the fragment at each position of the given list and uses the list's size as the page
 * count. The list is kept as passed, not copied, so later changes to it are seen but need
 * notifyDataSetChanged.
 */
package com.pelsalio.moyuapp.ui.login.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The steps of profile completion, one fragment a page.
 */
public class CompleteInfoAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mList;

    public CompleteInfoAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
