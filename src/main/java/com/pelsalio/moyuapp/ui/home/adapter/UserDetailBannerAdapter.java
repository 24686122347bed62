/*
 * Each page is one full-size, center-cropped ImageView, and binding chooses by the type of the
 * RotationBean at that position. Type 0 loads the bean's link as an image. Type 1 gets only a
 * black background, and nothing in this adapter loads anything into it.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.RotationBean;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/**
 * The header carousel of a profile: posters (type 0) and the profile video (type 1), each a full
 * page. A video page shows a dark page until the video player arrives.
 */
public class UserDetailBannerAdapter extends BaseRecyclerMoreAdapter<RotationBean> {

    public UserDetailBannerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(mContext);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        RotationBean bean = mDatas.get(position);
        // Clears the drawable so a recycled page that held a poster does not keep that image when
        // it now shows a video or has an empty link.
        image.setImageDrawable(null);
        // Any type other than 1 gets the light grey background, which shows while a poster loads
        // or when its link is empty.
        image.setBackgroundColor(bean.getType() == 1 ? 0xFF000000 : 0xFFEEEEEE);
        if (bean.getType() == 0 && !TextUtils.isEmpty(bean.getLink())) ImageLoadeUtils.loadImage(mContext, bean.getLink(), image);
    }
}
