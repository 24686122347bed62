package com.pelsalio.moyuapp.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over a list of T: one row per item unless the subclass says otherwise. */
public abstract class BaseRecyclerMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    protected List<T> mDatas = new ArrayList<>();

    public BaseRecyclerMoreAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /** Shows items instead of the current rows. */
    public void updateItems(List<T> items) {
        mDatas = new ArrayList<>();
        if (items != null) mDatas.addAll(items);
        notifyDataSetChanged();
    }

    /** Adds items after the current rows. */
    public void addItems(List<T> items) {
        if (items == null || items.isEmpty()) return;
        mDatas.addAll(items);
        notifyDataSetChanged();
    }
}
