package com.pelsalio.moyuapp.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.view.flexible.FlexibleLayout;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;

/**
 * The earlier profile screen, kept for its checked-in binding; nothing opens it.
 */
public class UserDetailNewActivity extends BaseActivity {
    FlexibleLayout mFlexibleLayout;
    NestedScrollView mScrollView;
    ConstraintLayout clBottom;
    RecyclerView rvGift, rvQuestion, rvTags, mRvMoment, rvSocial, rvLoveTags;
    Banner mBanner;
    TextView mTvUsername, mTvSex, mTvXing, mTvCity, tvID, mTvMeiliValue, mTvMeiliLevel, tvHqValue, tvHqLevel,
            mTvIsReal, mTvIsHead, mTvIsPhone, mTvIsWx, tvSign, tvTitleGift, tvTitleMoment, tvTitleTags,
            tvTitleQuestion, tvTitleVerfy, tvLevelTitle, tvMsg, tvVoiceTime, tvCostNote, tvCouponNote,
            tvTitleSocial, tvTitleLove, tvUserHq, tvUserTL, tvGiftMore, mTvAttention, mTvGift, tvMomentMore,
            tvSoundCall, tvChatAccost, tvChatWx;
    ImageView mIvOnline, ivNoteEdit, ivGIft, ivVip, ivRealName, ivRealPhoto;
    LinearLayout llMoment, llAccost, llMl, llHq, llAddMoment, llAddQuestion, llAddSign, llAddTags, llVoice,
            llAddSocial, llLoveTags;
    LineWaveVoiceView lvv;
    FrameLayout flEdit, flVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail_new;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) finish();
    }
}
