/*
 * Builds each banner page in code as a full-size image view and binds it to the matching entry in
 * the adapter's list, loading that entry's image. A tap posts a BannerActionEvent carrying the
 * entry's action to the default EventBus.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.BannerBean;
import com.pelsalio.moyuapp.event.BannerActionEvent;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The home banner's pages, one per banner entry: its image; a tap posts BannerActionEvent with its
 * action.
 */
public class BannerAdapter extends BaseRecyclerMoreAdapter<BannerBean.ListBean> {

    public BannerAdapter(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No layout is inflated. MATCH_PARENT fills the page, and center crop covers it without
        // distortion by trimming the edges.
        ImageView page = new ImageView(mContext);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The background shows wherever no image is drawn.
        page.setBackgroundColor(0xFFFFE1E5);
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BannerBean.ListBean bean = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, bean.getImage(), (ImageView) holder.itemView);
        // The listener is set again on every bind, so a recycled view posts the action of the
        // entry it shows now.
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new BannerActionEvent(bean.getAction())));
    }
}
