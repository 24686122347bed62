package com.pelsalio.moyuapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.OkGo;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's pages. The subclass inflates its root in initView(); the views are bound with
 * ButterKnife, then init() and initData() run. loadData() runs once, the first time the page is
 * both created and visible to the user (a pager shows only its current page).
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity mActivity;
    private Unbinder unbinder;
    private boolean viewReady;
    private boolean loaded;

    // 根布局，子类必须实现
    public abstract View initView();

    // 控件初始化，可以被子类重写
    public void init() {

    }

    // 数据初始化，可以被子类重写
    public void initData() {

    }

    // 第一次对用户可见时加载数据，可以被子类重写
    protected void loadData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof FragmentActivity) mActivity = (FragmentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initData();
        viewReady = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoad();
    }

    private void tryLoad() {
        if (viewReady && !loaded && getUserVisibleHint()) {
            loaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        OkGo.getInstance().cancelTag(this); // no answer reaches the unbound views
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
