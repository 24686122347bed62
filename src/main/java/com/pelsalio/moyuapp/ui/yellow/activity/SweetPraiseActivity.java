/*
 * Shows the praises the user has received in a pull-to-refresh list. init colours the status bar,
 * wires pull-to-refresh to getData and loads once. Each load posts to PRAISE_LIST with no paging
 * and replaces the adapter's whole content. The adapter and layout manager are built on the first
 * non-empty result and reused after that. Success, empty and error replies all end the refresh
 * animation.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.home.PraiseBean;
import com.pelsalio.moyuapp.bean.home.PraiseListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.yellow.adapter.praise.PraiseAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 甜蜜值  被赞我的
 */
public class SweetPraiseActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_null)
    TextView tv_null;
    /**
     * Null until the first non-empty load; initAdapter creates it once.
     */
    private PraiseAdapter mAdapter;

    /**
     * 获取数据
     */
    private void getData() {
        com.lzy.okgo.OkGo.<LzyResponse<PraiseListBean>>post(ApiPaths.PRAISE_LIST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PraiseListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<PraiseListBean>> response) {
                // Skips all view updates if the activity went away while the request was in
                // flight.
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }

                // A missing or empty list shows the empty hint and clears rows from an earlier load.
                if (response == null || response.body().data == null || response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                    tv_null.setVisibility(View.VISIBLE);
                    if (mAdapter != null) {
                        // The null check matters when the first load is empty: no adapter exists
                        // yet, so there is nothing to clear.
                        mAdapter.updateItems(null);
                    }
                    if (refreshLayout != null) {
                        // finishRefresh(200) stops the pull-to-refresh animation after a 200 ms
                        // delay.
                        refreshLayout.finishRefresh(200);
                    }
                    return;
                }

                tv_null.setVisibility(View.GONE);
                List<PraiseBean> list = response.body().data.getList();
                // Called on every non-empty load, but it only builds the adapter once, so
                // refreshes reuse it.
                initAdapter();
                if (mAdapter != null) {
                    mAdapter.updateItems(list);
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(200);
                }
            }

            @Override
            public void onError(Response<LzyResponse<PraiseListBean>> response) {
                // A failed load keeps the current rows and empty hint and only stops the refresh.
                super.onError(response);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(200);
                }
            }
        });
    }

    private void initAdapter() {
        // Binding the list only once keeps later refreshes from replacing the layout manager and
        // adapter.
        if (mAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mAdapter = new PraiseAdapter(mContext);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(mAdapter);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweet_praise;
    }

    /**
     * The intent is started from the application context, so Android requires
     * FLAG_ACTIVITY_NEW_TASK here.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), SweetPraiseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }


    @Override
    protected void init() {
        super.init();
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(mContext, mContext.getResources().getColor(R.color.colorMain));
        // A pull calls getData again, which replaces the list with the server's full result.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
        });
        // Initial load on opening, before any pull gesture.
        getData();

    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        // Only the back button is bound to this handler.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
