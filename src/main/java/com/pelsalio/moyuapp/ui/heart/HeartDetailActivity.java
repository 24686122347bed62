/*
 * Shows the intimacy details between the stored own user and the user whose id arrives in the
 * "userId" extra. toActivity starts the screen with that id, and initData reads it, sets up the
 * list and posts it to the server as chat_user_id. On success, initUI fills in the rule, the
 * current and next level, both avatars, the progress bar and the distance text. It also picks a
 * flame image with setHeartView and passes the detail rows to HeartValueAdapter. Tapping the other
 * user's avatar opens that user's profile, but only when the id is non-zero.
 */
package com.pelsalio.moyuapp.ui.heart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.HeartDetailBean;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.view.CirImageView;

import f.m.b.a;

import java.util.List;

/**
 * 亲密值详情
 */
public class HeartDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_rule_title)
    TextView mTvRuleTitle;
    @BindView(R.id.tv_rule_text)
    TextView mTvRuleText;
    @BindView(R.id.iv_your_head)
    CirImageView mIvYourHead;
    @BindView(R.id.tv_heart_start)
    TextView mTvHeartStart;   // 当前等级
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_distance)
    TextView tvDistance; //  距离下个等级
    @BindView(R.id.tv_heart_end)
    TextView mTvHeartEnd; // 下个等级
    @BindView(R.id.iv_heart)
    ImageView mIvHeart;    // 亲密度火苗图片
    @BindView(R.id.tv_heart_value)
    TextView mTvHeartValue; // 当前亲密度数值
    @BindView(R.id.iv_to_head)
    CirImageView mIvToHead;   // 对方用户头像
    @BindView(R.id.tv_heart_note)
    TextView mTvHeartNote;
    @BindView(R.id.rv_note)
    RecyclerView mRvNote;    //列表

    /**
     * Created once in initAdapter and kept. initUI later fills it through updateItems.
     */
    private HeartValueAdapter mAdapter;
    /**
     * Stays 0 when the extra is missing. onClick uses 0 to mean there is no user to open.
     */
    private  int toUserId; // 详情用户 ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_heart_detail;
    }

    @Override
    protected void init() {
        super.init();
        //状态栏颜色
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
    }

    @Override
    protected void initData() {
        super.initData();
        // getIntents must run before getData, because the request sends toUserId. initAdapter must
        // run before it too, so the adapter exists when the response arrives.
        getIntents();
        initAdapter();
        getData();

    }


    /**
     * 接收的 参数详情
     */
    private void getIntents() {
        Intent intent = getIntent();
        // A missing extra gives 0, and getData sends that 0 to the server without any check.
        toUserId   = intent.getIntExtra("userId",  0);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置方向(默认vertical)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置给RecyclerView
        mRvNote.setLayoutManager(layoutManager);

        // The null check reuses an existing adapter if initAdapter runs more than once, so rows
        // already loaded are kept.
        if (mAdapter == null) {
            mAdapter = new HeartValueAdapter(mContext);
        }
        mRvNote.setAdapter(mAdapter);
    }


    /**
     * 请求亲密值详情
     */
    private void getData() {
        // Tagging the request with this activity groups it under the activity in OkGo, so it can
        // be cancelled by tag.
        OkGo.<LzyResponse<HeartDetailBean>>post(ApiPaths.HEART_DETAIL)
                .params("chat_user_id", toUserId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HeartDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<HeartDetailBean>> response) {
                super.onError(response);
                a.d(" onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<HeartDetailBean>> response) {
                a.d(" onSuccess -->> ");
                // The response can arrive after the screen has closed, so return before touching
                // any views.
                if (mContext==null || isDestroyed() || isFinishing()){
                    return;
                }
                if (response == null) return;
                // This assumes the body itself is present; only its data field is checked.
                if (response.body().data == null) return;

                initUI(response.body().data);
            }
        });
    }


    private void initUI( HeartDetailBean heartDetailBean) {

        // Concatenating with an empty string turns whatever the getter returns into its string
        // form before it is shown.
        mTvRuleText.setText("" + heartDetailBean.getRule());
        mTvHeartStart.setText("" + heartDetailBean.getLevel());
        mTvHeartEnd.setText("" + heartDetailBean.getLevel_next());
        //当前登录用户
        LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
        // The own avatar is left unchanged when no user info is stored.
        if (userInfoBean != null) {
            ImageLoadeUtils.loadImage(mContext,userInfoBean.getAvatar(),mIvYourHead);
        }

        //被聊的用户
        if (heartDetailBean.getUser_info()!=null ){
            ConversationBean conversationBean = heartDetailBean.getUser_info();
            ImageLoadeUtils.loadImage(mContext,conversationBean.getAvatar(),mIvToHead);
        }

        // Both come as strings: the current value and the points still needed for the next level.
        String closeValue = heartDetailBean.getClose_value();
        String offCloseValue = heartDetailBean.getOff_close_value();
        // Both values must be present before parsing. nextLevel is the total needed for the next level.
        // For example, close 30 and off 20 give nextLevel = 50.0 and the text "下个等级还需要20点亲密度(30/50.0)".
        // nextLevel is a double, so it always prints with a decimal part.
        if (!TextUtils.isEmpty(closeValue)&& !TextUtils.isEmpty(offCloseValue)){

            double close = Double.valueOf(closeValue);
            double offClose = Double.valueOf(offCloseValue);
            double nextLevel =  close + offClose;
            // The fraction already earned. With 30 and 20 it is 0.6, so the bar gets 60. The int
            // cast drops any remainder, so 0.666 gives 66.
            double progress = close / nextLevel;

            mProgress.setProgress((int) (progress * 100));
            tvDistance.setText("下个等级还需要"+offCloseValue +"点亲密度("+closeValue+"/"+ nextLevel+")");
        }
        //当前亲密度的描述
        mTvHeartValue.setText(closeValue +"°C");
        setHeartView(heartDetailBean,mIvHeart);

        List<HeartDetailBean.DetailDTO> detail = heartDetailBean.getDetail();
        // An absent or empty list returns early and leaves the adapter's rows untouched.
        if (detail == null || detail.size()<=0) {
            return;
        }
        if (mAdapter != null) mAdapter.updateItems(detail);

    }



    /**
     * 根据亲密度数值 设置 火苗图片
     *
     *    -- 0-5
     *    -- 5-52
     *    -- 52-80
     *    -- 80以上
     * @param heartDetailBean
     * @param ivHeart  展示 的图片view
     */
    private void setHeartView(HeartDetailBean heartDetailBean, ImageView ivHeart) {
        //当前亲密度数值
        String closeValue = heartDetailBean.getClose_value();
        // An empty value stays 0, which selects the first image.
        double value = 0;
        if (!TextUtils.isEmpty(closeValue)){
            value = Double.valueOf(closeValue);
        }
        // Each upper bound is inclusive. For example, 5 gives status1, 5.5 gives status2, 52 gives
        // status2, 80 gives status3 and 80.1 gives status4.
        if (value <= 5){
            ivHeart.setImageResource(R.mipmap.icon_heart_status1);

        }else if(value >5 && value <= 52){
            ivHeart.setImageResource(R.mipmap.icon_heart_status2);

        }else if(value >52 && value <= 80){
            ivHeart.setImageResource(R.mipmap.icon_heart_status3);

        }else {
            ivHeart.setImageResource(R.mipmap.icon_heart_status4);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_to_head})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_to_head:
                // Without a real id there is no profile to open, so the tap does nothing.
                if (toUserId !=0){
                    SweetUserDetailActivity.toActivity(toUserId);
                }

                break;


            default:
                break;
        }
    }


    /***
     * 跳转到亲密值详情
     */
    public static void toActivity(int userId) {

        // Records an event with these three labels before the screen is launched.
        UmEvent.onEventObject("msg_love","亲密值详情","亲密值");

        Intent intent = new Intent(MyApplication.getInstance(), HeartDetailActivity.class);
        // The start comes from the application context, not an Activity, and Android requires
        // NEW_TASK in that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userId", userId);
        MyApplication.getInstance().startActivity(intent);
    }
}
