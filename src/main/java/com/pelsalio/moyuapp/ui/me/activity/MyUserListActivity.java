/*
 * Builds a list of users that only loads more, fetched page by page from the path a subclass
 * passes in. initData builds the views and fetches the first page. Each later fetch comes from the
 * refresh layout's load-more and reads the shared page counter. That counter moves on only after a
 * page returns users. An empty page ends loading, and on page 1 it also shows the empty text.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.bean.home.HomeListBean;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.common.TitleActivity;
import com.pelsalio.moyuapp.ui.me.adapter.MyUserAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * My fans, follows or visitors: the users the server lists at the path, newest first, shown by
 * MyUserAdapter; more pages load at the end of the list, and none shows the empty sign.
 */
public abstract class MyUserListActivity extends TitleActivity {
    private final String path;
    private final MyUserAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private TextView tvNull;
    /**
     * The next page to request. It starts at 1 and grows only after a non-empty page, so a failed
     * fetch asks for the same page again.
     */
    private int page = 1;

    MyUserListActivity(String path, boolean fans) {
        this.path = path;
        adapter = new MyUserAdapter(this, fans);
    }

    @Override
    protected void initData() {
        refreshLayout = new SmartRefreshLayout(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        refreshLayout.addView(list);
        // Pull-to-refresh is off; the layout only drives loading more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> load());
        getBody().addView(refreshLayout);
        tvNull = showText("暂无数据");
        tvNull.setVisibility(View.GONE);
        load();
    }

    private void load() {
        OkGo.<LzyResponse<HomeListBean>>post(path).params("page", page).tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        List<ItemUserInfoBean> users = response.body().data.getList();
                        // Only the first page decides the empty sign. For example, page 1 with 0
                        // users shows it, while an empty later page leaves the rows already shown.
                        if (page == 1) tvNull.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.addItems(users);
                        // An empty page means the end, and the footer stops asking for more.
                        // Otherwise page moves on, for example from 1 to 2, for the next
                        // load-more.
                        if (users.isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            page++;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);
                        // Closes the loading footer on failure without touching page, so the next
                        // load-more retries the same page.
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
