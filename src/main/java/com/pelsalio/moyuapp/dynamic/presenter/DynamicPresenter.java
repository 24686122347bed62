/*
 * Loads one moment's detail for a DynamicDetailView and sends follow requests whose result
 * restyles a RoundTextView. Both requests are tagged with this presenter so they can be cancelled
 * together. The follow callback checks that the Activity is still alive before touching the UI.
 */
package com.pelsalio.moyuapp.dynamic.presenter;

import android.app.Activity;
import android.graphics.Color;

import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dynamic.view.DynamicDetailView;
import com.pelsalio.moyuapp.view.RoundTextView;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import f.m.b.a;

public class DynamicPresenter {
    private DynamicDetailView detailView;
    private Activity mActivity;
    /**
     * Fixed at construction, so every getDynamicData call fetches the same moment.
     */
    private int momentId;

    public DynamicPresenter(Activity mActivity, DynamicDetailView detailView, int momentId) {
        this.detailView = detailView;
        this.mActivity = mActivity;
        this.momentId = momentId;
    }

    public void getDynamicData() {
        // Posts momentId as "moment_id". The decoded ListBean is handed to detailView on success.
        com.lzy.okgo.OkGo.<LzyResponse<DynamicListBean.ListBean>>post(ApiPaths.DYNAMIC_DETAIL).
                params("moment_id", momentId).
                cacheMode(CacheMode.NO_CACHE).cacheTime(86400L).tag(this).
                execute(new JsonCallback<LzyResponse<DynamicListBean.ListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<DynamicListBean.ListBean>> response) {
                        super.onError(response);
                        a.d("getDynamicData -->> ", " onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean.ListBean>> response) {
                        a.d("getDynamicData -->> ", " onSuccess ");
                        // Read before the checks below, which then skip the view call when there
                        // is no detail.
                        DynamicListBean.ListBean dynamicDetail = response.body().data;
                        // A null view or null detail ends the callback with no effect.
                        if (detailView != null && dynamicDetail != null) {
                            detailView.getDetail(dynamicDetail);
                        }
                    }
                });
    }

    /**
     * 关注
     */
    public void user_follow(final RoundTextView textView, final DynamicListBean.ListBean listBean, final int op) {
        // Sends the list item's user id as "profile_user_id" together with op. The bean and button
        // only change after the request succeeds.
        com.lzy.okgo.OkGo.<LzyResponse<CommonBean>>post(ApiPaths.USER_FOLLOW).
                params("profile_user_id", listBean.getUser_id()).
                params("op", op).tag(this).
                execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // Stops the UI update when the Activity is gone or closing, so the bean
                        // also keeps its old is_followed value.
                        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                            return;
                        }
                        // op is stored as is_followed, so op 1 shows the followed look and any
                        // other value shows "+关注".
                        listBean.setIs_followed(op);
                        if (listBean.getIs_followed() == 1) {
                            textView.setText("已关注");
                            // Text and stroke share one color, so the button's border and label
                            // always match.
                            textView.setTextColor(Color.parseColor("#D1D1D1"));
                            textView.getDelegate().setStrokeColor(Color.parseColor("#D1D1D1"));
                        } else {
                            textView.setText("+关注");
                            textView.setTextColor(Color.parseColor("#F55363"));
                            textView.getDelegate().setStrokeColor(Color.parseColor("#F55363"));
                        }
                    }

                    // Only calls super, so on failure the bean and the button keep their previous
                    // state.
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }

}
