/*
 * Feeds the wall banner one page per WallBean.ListDTO in mDatas. Each page is inflated from
 * item_wall_banner and filled with that entry's avatar, cropped to an oval, and its nickname.
 */
package com.pelsalio.moyuapp.ui.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.dynamic.WallBean;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/**
 * The pages of the moments wall banner, one per wall entry: its avatar and name.
 */
public class WallBannerAdapter extends BaseRecyclerMoreAdapter<WallBean.ListDTO> {

    public WallBannerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough here, because onBindViewHolder looks up the views by
        // id on each bind instead of caching them.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_wall_banner, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WallBean.ListDTO bean = mDatas.get(position);
        // The page layout must contain iv_head and tv_name; the lookup runs again on every bind,
        // so a missing id fails there.
        ImageLoadeUtils.loadOvalImage(mContext, bean.getAvatar(), holder.itemView.findViewById(R.id.iv_head));
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getNick_name());
    }
}
