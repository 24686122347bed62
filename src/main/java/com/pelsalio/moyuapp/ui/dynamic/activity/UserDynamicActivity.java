/*
 * Lists one user's moments, taken from the userId extra, in a load-more list built in code.
 * initData builds the list and fetches page 1. Each success replaces the rows for page 1 or
 * appends them for later pages, and the page counter moves on only when a page had rows. An empty
 * page ends loading for good, while an error just stops the spinner so the same page is retried on
 * the next pull.
 */
package com.pelsalio.moyuapp.ui.dynamic.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.common.TitleActivity;
import com.pelsalio.moyuapp.ui.dynamic.adapter.DynamicItemAdapter;
import com.pelsalio.moyuapp.utils.Shareds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A user's moments (extra userId) from userDynamicList, shown by DynamicItemAdapter, whose rows
 * open DynamicDetailNewActivity; more pages load at the end of the list.
 */
public class UserDynamicActivity extends TitleActivity {
    private final DynamicItemAdapter adapter = new DynamicItemAdapter(this);
    private SmartRefreshLayout refreshLayout;
    private int userId, page = 1;

    @Override
    protected String getTitleText() {
        // Compares the extra with the logged-in user's id to choose between 我的动态 and Ta的动态.
        return getIntent().getIntExtra("userId", 0) == Shareds.getInstance().getUserId() ? "我的动态" : "Ta的动态";
    }

    @Override
    protected void initData() {
        userId = getIntent().getIntExtra("userId", 0);
        refreshLayout = new SmartRefreshLayout(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        refreshLayout.addView(list);
        // Pull-to-refresh is off; only load-more at the bottom calls load again.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> load());
        getBody().addView(refreshLayout);
        load();
    }

    private void load() {
        OkGo.<LzyResponse<DynamicListBean>>post(ApiPaths.userDynamicList).params("profile_user_id", userId)
                .params("page", page).tag(this).execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        if (page == 1) adapter.updateItems(response.body().data.getList());
                        else adapter.addItems(response.body().data.getList());
                        if (response.body().data.getList().isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // Example: when page 1 returns rows, page becomes 2; a later empty
                            // page 2 leaves it at 2 and shows no more data.
                            page++;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<DynamicListBean>> response) {
                        super.onError(response);
                        // page is unchanged, so the next load-more asks for the same page again.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserDynamicActivity.class);
        // This key must match the one read in initData and getTitleText.
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
}
