/*
 * Shows one user's posts as a vertically paged list with pull-up load-more and no pull-down
 * refresh. init() reads the profile user id from the launching intent and picks the title by
 * comparing it with the signed-in user's id. initData() starts the first request, then wires
 * load-more and builds the adapter. Each request sends the current page and user id. A cached
 * first result is shown once; network results replace the list on page 1, append on later pages,
 * and advance page only when something was loaded.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.yellow.adapter.home.SweetDynamicItemAdapter;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import f.m.b.a;

public class SweetUserDynamicActivity extends BaseActivity {

    /**
     * Intent extra key shared by toActivity() when writing and init() when reading, so both sides
     * use the same name.
     */
    private static String INTENT_USER_ID = "userId";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_null)
    TextView tvNull;
    /**
     * page is the next page to request, starting at 1; it only moves forward after a successful
     * load, so a failed or empty load requests the same page again.
     */
    private int userID,page = 1;
    private LinearLayoutManager linearLayoutManager;
    private SweetDynamicItemAdapter mAdapter;
    /**
     * Ensures the cached response fills the list at most once, even though every page request uses
     * the cache-first mode.
     */
    private boolean isInitCache = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweet_user_dynamic;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        Intent intent = getIntent();
        // Without the extra, userID stays 0 and the request asks for profile_user_id "0".
        if (intent.hasExtra(INTENT_USER_ID)) {
            userID = intent.getIntExtra(INTENT_USER_ID,0);
        }

        // isSelf() reads userID, so this must follow the intent read above.
        if (isSelf()){
            mTvTitle.setText("我的动态");
        }else {
            mTvTitle.setText("Ta的动态");
        }
    }

    @Override
    protected void initData() {
        super.initData();

        getUserListData();

        // Only load-more is enabled; the first page comes from the direct call above, not a
        // refresh gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                getUserListData();
            }
        });

        initAdapter();

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    private void getUserListData(){
        // Posts profile_user_id and page; FIRST_CACHE_THEN_REQUEST delivers any cached body
        // through onCacheSuccess before the network result arrives in onSuccess or onError.
        com.lzy.okgo.OkGo.<LzyResponse<DynamicListBean>>post(ApiPaths.userDynamicList)
                .params("profile_user_id", userID+"")
                .params("page", page)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
            @Override
            public void onCacheSuccess(Response<LzyResponse<DynamicListBean>> response) {
                // Callbacks can arrive after the screen closes; touching its views then is
                // skipped.
                if (SweetUserDynamicActivity.this.isDestroyed() || SweetUserDynamicActivity.this.isFinishing()) return;
                if (!isInitCache){
                    isInitCache = true;
                    // Replaces rather than appends, so the cached page stands in until the page-1
                    // network result replaces it again.
                    mAdapter.updateItems(response.body().data.getList());
                    if (response.body().data.getList().size() > 0) {
                        rv_list.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                a.d("getUserListData -->> ", "onSuccess ");
                if (SweetUserDynamicActivity.this.isDestroyed() || SweetUserDynamicActivity.this.isFinishing()) return;

                // Example: first success at page 1 replaces the list and sets page to 2; a
                // load-more returning 3 items appends them and sets page to 3; an empty list then
                // ends load-more with no-more-data and page stays 3.
                if (page == 1) {
                    mAdapter.updateItems(response.body().data.getList());
                    rv_list.setVisibility(View.VISIBLE);
                    // A failed first request leaves page at 1, so a load-more can end here.
                    refreshLayout.finishLoadMore();
                    page++;
                } else {
                    if (response.body().data.getList().size() > 0) {
                        mAdapter.addItems(response.body().data.getList());
                        refreshLayout.finishLoadMore();
                        page++;
                    } else {
                        // Switches the footer to its no-more-data state instead of just stopping
                        // the spinner.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                // The empty-state text follows the adapter's total contents, not just this
                // response, so an empty later page does not show it.
                if (mAdapter.getDatas() == null || mAdapter.getDatas().size() == 0) {
                    tvNull.setVisibility(View.VISIBLE);
                } else {
                    tvNull.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response<LzyResponse<DynamicListBean>> response) {
                super.onError(response);
                // Only stops the load-more spinner; page is untouched, so the next pull retries
                // the same page.
                if (!SweetUserDynamicActivity.this.isDestroyed()) refreshLayout.finishLoadMore();
            }
        });
    }

    private void initAdapter(){
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new SweetDynamicItemAdapter(mContext);
        rv_list.setAdapter(mAdapter);
    }

    private boolean isSelf(){
        // True when the profile shown belongs to the user id stored in Shareds.
        return Shareds.getInstance().getUserId() == userID;
    }

    /**
     * Launches this screen for a user id, written under the same extra key init() reads.
     */
    public static void toActivity(Context context,int userId){
        Intent intent = new Intent(context,SweetUserDynamicActivity.class);
        intent.putExtra(INTENT_USER_ID,userId);
        context.startActivity(intent);
    }

}
