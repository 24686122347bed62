/*
 * Serves a ViewPager a list of fragments in list order. The page count and each page come directly
 * from the list passed in, which is stored as given and not copied.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the message tab.
 */
public class MsgFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mList;

    public MsgFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past the list's size throws IndexOutOfBoundsException, so the list must
        // keep the size that getCount reported.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
