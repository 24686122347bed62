/*
 * Builds each tag as a TextView in code, with no layout file, and binds into it the string at its
 * position in the base adapter's data list. Every item uses the same view type, so the holder is
 * an empty anonymous RecyclerView.ViewHolder that only wraps the TextView.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;

/**
 * A row of love tags, each a small rounded label.
 */
public class HomeLoveTagsAdapter extends BaseRecyclerMoreAdapter<String> {

    public HomeLoveTagsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tag = new TextView(mContext);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding here are raw pixels, and nothing converts them from dp.
        params.rightMargin = 12;
        params.bottomMargin = 12;
        tag.setLayoutParams(params);
        tag.setPadding(20, 6, 20, 6);
        tag.setTextSize(12);
        tag.setTextColor(0xFFFF505F);
        tag.setBackgroundColor(0xFFFFEEF0);
        return new RecyclerView.ViewHolder(tag) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry binds as empty text, so a recycled view does not keep the previous tag.
        String tag = mDatas.get(position);
        ((TextView) holder.itemView).setText(tag == null ? "" : tag);
    }
}
