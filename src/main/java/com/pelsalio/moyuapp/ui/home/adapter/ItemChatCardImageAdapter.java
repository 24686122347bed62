/*
 * Builds each thumbnail as an ImageView in code and loads the URL string at its position through
 * ImageLoadeUtils. Sizes go through ScreenUtils.dip2px, so the 60dp square and the 6dp right gap
 * are converted to pixels for the screen's density.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;

/**
 * A row of square photo thumbnails (60dp).
 */
public class ItemChatCardImageAdapter extends BaseRecyclerMoreAdapter<String> {

    public ItemChatCardImageAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(mContext);
        int size = ScreenUtils.dip2px(mContext, 60);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.rightMargin = ScreenUtils.dip2px(mContext, 6);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // Clearing the drawable first stops a recycled view from showing the previous row's
        // picture while the new one loads. It also keeps the view blank when the URL is empty.
        image.setImageDrawable(null);
        // Null or empty URLs skip loading, which leaves the cleared view blank.
        if (!TextUtils.isEmpty(mDatas.get(position))) ImageLoadeUtils.loadImage(mContext, mDatas.get(position), image);
    }
}
