/*
 * Supplies a ViewPager with a fixed set of pages. The constructor builds one
 * SweetDynamicItemFragment that carries the argument type="rec" and stores it in fragmentList. The
 * count and item lookups both read from that list, so the pager shows exactly that one page.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.ui.yellow.fragment.SweetDynamicItemFragment;

import java.util.ArrayList;
import java.util.List;

public class SweetDynamicHomeAdapter extends FragmentStatePagerAdapter {


    private List<BaseFragment> fragmentList;

    public SweetDynamicHomeAdapter(FragmentManager fm) {
        super(fm);

        fragmentList = new ArrayList<>();
        fragmentList.clear();
        BaseFragment baseFragment = new SweetDynamicItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type","rec");
        baseFragment.setArguments(bundle);
        fragmentList.add(baseFragment);
    }



    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes every notifyDataSetChanged treat the attached pages as
        // removed, so the pager rebuilds them through getItem.
        return POSITION_NONE;
    }


}
