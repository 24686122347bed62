/*
 * Supplies one row per HeartDetailBean.DetailDTO to a RecyclerView. Each row is an empty view of
 * fixed height, and nothing is bound into it.
 */
package com.pelsalio.moyuapp.ui.heart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.base.HeartDetailBean;

/**
 * The rows of the intimacy detail, one per detail entry.
 */
public class HeartValueAdapter extends BaseRecyclerMoreAdapter<HeartDetailBean.DetailDTO> {

    public HeartValueAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = new View(mContext);
        // The height of 96 is in pixels, not dp; each row fills the parent's width.
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 96));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /**
     * Left empty, so every row stays blank whatever its entry holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
