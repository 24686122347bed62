/*
 * Lists a user's moment pictures as fixed-size rounded squares, where each item's data is the
 * image source string. Sizes are converted from dp once in the constructor. Each bind sets the
 * item's params, loads its image and attaches a click that reports the position to the listener
 * registered through setItemClickListener.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.userDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;

/**
 * 甜蜜用户主页  甜蜜圈子列表
 */
public class SweetMomentAdapter extends BaseRecyclerMoreAdapter<String> {

    /**
     * Set from the constructor argument and used for dp conversion, inflation and image loading.
     */
    private Context mContext;
    private SweetMomentAdapter.OnItemClickListener mItemClickListener;
    /**
     * Square side and gap between items, in pixels, converted from 82dp and 7dp.
     */
    private int itemW;
    private int rightMargin;

    public SweetMomentAdapter(Context context) {
        super(context);
        this.mContext = context;
        itemW = ScreenUtils.dip2px(context, 82);
        rightMargin = ScreenUtils.dip2px(mContext, 7);
    }

    public SweetMomentAdapter.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemW, itemW);
        // Only items before the last get the gap, so the row ends flush. The params are rebuilt on
        // each bind, so a holder reused at the last position loses its old margin.
        if (position != mDatas.size() - 1) {
            params.rightMargin = rightMargin;
        }
        holder.itemView.setLayoutParams(params);

        // The image is drawn with a corner radius of 8, as passed to loadCornerImage.
        ImageLoadeUtils.loadCornerImage(mContext, mDatas.get(position), 8, ((MomentViewHolder) holder).mImageView);

        // The click reports the position this holder was bound at; with no listener set, clicks do
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onclick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_user_detail_moment, parent, false);
        return new MomentViewHolder(itemView);
    }

    public void setItemClickListener(SweetMomentAdapter.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public static class MomentViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        public MomentViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_head);

        }
    }

    /**
     * Callback for taps on a picture; it receives the tapped item's adapter position.
     */
    public interface OnItemClickListener {
        void onclick(int position);
    }
}
