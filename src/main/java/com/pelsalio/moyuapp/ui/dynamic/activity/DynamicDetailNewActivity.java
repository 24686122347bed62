/*
 * Shows one moment whose id comes from the moment_id extra. initData adds a hidden body and asks
 * DynamicPresenter to load the data. The presenter then calls getDetail, which reveals and fills
 * the body, hides the follow button on the user's own moments, and wires follow through the
 * presenter and like through MOMENT_LIKE. The click handlers keep the bean passed to getDetail,
 * and a successful like updates it in place, so it holds the state the next tap reads.
 */
package com.pelsalio.moyuapp.ui.dynamic.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dynamic.presenter.DynamicPresenter;
import com.pelsalio.moyuapp.dynamic.view.DynamicDetailView;
import com.pelsalio.moyuapp.ui.common.TitleActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;
import com.pelsalio.moyuapp.ui.yellow.adapter.moment.SweetMomentPhotoAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.RoundTextView;

/**
 * One moment (extra moment_id), loaded through DynamicPresenter: its author with a follow button
 * (through the presenter), words, photos and a like button (MOMENT_LIKE).
 */
public class DynamicDetailNewActivity extends TitleActivity implements DynamicDetailView {
    private DynamicPresenter presenter;
    private View body;

    @Override
    protected String getTitleText() {
        return "动态详情";
    }

    @Override
    protected void initData() {
        // Inflated against the body to get its layout params but not attached, then added by hand;
        // it stays hidden until getDetail fills it, so no blank fields show while loading.
        body = LayoutInflater.from(this).inflate(R.layout.activity_dynamic_detail, getBody(), false);
        body.setVisibility(View.GONE);
        getBody().addView(body);
        // A missing extra gives moment id 0.
        presenter = new DynamicPresenter(this, this, getIntent().getIntExtra("moment_id", 0));
        presenter.getDynamicData();
    }

    @Override
    public void getDetail(DynamicListBean.ListBean bean) {
        // The reply can arrive after the page has closed; in that case nothing is touched.
        if (isFinishing() || isDestroyed()) return;
        body.setVisibility(View.VISIBLE);
        ImageView head = body.findViewById(R.id.iv_head);
        ImageLoadeUtils.loadImage(this, bean.getAvatar(), head);
        head.setOnClickListener(v -> SweetUserDetailActivity.toActivity(bean.getUser_id()));
        ((TextView) body.findViewById(R.id.tv_name)).setText(bean.getNick_name());
        ((TextView) body.findViewById(R.id.tv_time)).setText(bean.getPub_time());
        TextView content = body.findViewById(R.id.tv_content);
        content.setText(bean.getWords());
        content.setVisibility(TextUtils.isEmpty(bean.getWords()) ? View.GONE : View.VISIBLE);
        RecyclerView photos = body.findViewById(R.id.rv_photo);
        SweetMomentPhotoAdapter adapter = new SweetMomentPhotoAdapter(this);
        photos.setLayoutManager(new GridLayoutManager(this, 3));
        photos.setAdapter(adapter);
        adapter.updateItems(bean.getImages());

        RoundTextView follow = body.findViewById(R.id.tv_attention);
        // Users cannot follow themselves, so the button is gone on their own moments.
        follow.setVisibility(bean.getUser_id() == Shareds.getInstance().getUserId() ? View.GONE : View.VISIBLE);
        showFollow(follow, bean.getIs_followed() == 1);
        // The requested state is the opposite of the bean's current one, read when tapped rather
        // than when wired: followed (1) asks for 0, otherwise 1.
        follow.setOnClickListener(v -> presenter.user_follow(follow, bean, bean.getIs_followed() == 1 ? 0 : 1));

        TextView like = body.findViewById(R.id.tv_zan);
        showLike(like, bean);
        like.setOnClickListener(v -> {
            // Read at tap time, so a tap after a successful like unlikes. For example, is_liked 0
            // with like_num 5 sends option 1, after which the bean holds 1 and 6 and the label
            // reads 已赞 6.
            int op = bean.getIs_liked() == 1 ? 0 : 1;
            OkGo.<LzyResponse<CommonBean>>post(ApiPaths.MOMENT_LIKE).params("moment_id", bean.getMoment_id())
                    .params("option", op).tag(this).execute(new JsonCallback<LzyResponse<CommonBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                            // The bean changes only after the server accepts, so a failed request
                            // leaves the count and the label as they were.
                            bean.setIs_liked(op);
                            bean.setLike_num(bean.getLike_num() + (op == 1 ? 1 : -1));
                            showLike(like, bean);
                        }
                    });
        });
    }

    private void showFollow(RoundTextView follow, boolean followed) {
        // Grey for followed and red for not; the text, text colour and border all share that
        // colour.
        int color = Color.parseColor(followed ? "#D1D1D1" : "#F55363");
        follow.setText(followed ? "已关注" : "+关注");
        follow.setTextColor(color);
        follow.getDelegate().setStrokeColor(color);
    }

    private void showLike(TextView like, DynamicListBean.ListBean bean) {
        like.setText((bean.getIs_liked() == 1 ? "已赞 " : "点赞 ") + bean.getLike_num());
        like.setTextColor(bean.getIs_liked() == 1 ? Color.parseColor("#F75151") : Color.parseColor("#999999"));
    }
}
