/*
 * Shows the users who liked a profile as a row of small round avatars that overlap each other. The
 * constructor converts the avatar size and the overlap from dp to pixels once. Each bind gives the
 * avatar fresh layout params, chosen by whether it is the last item, and then loads its image.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.praise;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.PraiseBean;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.view.CirImageView;

/**
 * 甜蜜个人主页 谁喜欢我
 */
public class PraiseSmallAdapter extends BaseRecyclerMoreAdapter<PraiseBean> {

    /**
     * Overlap and avatar side, in pixels, converted from 15dp and 32dp.
     */
    private int margin, itemW;

    public PraiseSmallAdapter(Context context) {
        super(context);
        margin = ScreenUtils.dip2px(MyApplication.getInstance(), 15);
        itemW = ScreenUtils.dip2px(MyApplication.getInstance(), 32);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemW, itemW);
        ViewHolder praiseHolder = (ViewHolder) holder;
        PraiseBean praise = mDatas.get(position);

        // Every avatar but the last gets a negative right margin, which pulls the next one 15dp
        // over it. With three items the row takes 17 + 17 + 32 = 66dp. The last avatar keeps zero
        // margins, so the row ends on a full avatar. New params on each bind stop a recycled
        // holder from keeping the wrong margin.
        if (position != mDatas.size() - 1) {
            params.rightMargin = -margin;
            praiseHolder.ivHead.setLayoutParams(params);
        } else {
            params.leftMargin = 0;
            praiseHolder.ivHead.setLayoutParams(params);
        }

        // An empty or null avatar URL shows the default image instead.
        if (!TextUtils.isEmpty(praise.getAvatar())) {
            ImageLoadeUtils.loadImage(mContext, praise.getAvatar(), praiseHolder.ivHead);
        } else {
            ImageLoadeUtils.loadImage(mContext, R.mipmap.icon_normal_bg, praiseHolder.ivHead);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_sweet_praise_small, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Caches the single round avatar view of the row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CirImageView ivHead;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
        }
    }
}
