package com.pelsalio.moyuapp.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The main tabs. The list is cleared and refilled when the tab set changes; each fragment has its
 * own item id, so a refilled list never brings back a fragment of the old one.
 */
public class MainTabAdpter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();

    public MainTabAdpter(FragmentManager fm) {
        super(fm);
    }

    public void clear() {
        mFragments.clear();
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
