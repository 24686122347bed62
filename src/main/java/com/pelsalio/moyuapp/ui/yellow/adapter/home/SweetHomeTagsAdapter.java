/*
 * Shows each string of a list as one tag view inflated from item_sweet_my_tags_view.
 * SweetHomeItemAdapter makes one of these for each row, holding up to three personal tags.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;

public class SweetHomeTagsAdapter extends BaseRecyclerMoreAdapter<String> {
    public SweetHomeTagsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder.
        ViewHolder tagsHolder = (ViewHolder) holder;
        String tag = mDatas.get(position);
        // A null entry shows as empty text, so a recycled view does not keep an older tag.
        tagsHolder.tvTags.setText(tag == null ? "" : tag);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SweetHomeTagsAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sweet_my_tags_view, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTags;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view is looked up once for each holder, so each bind only sets the text.
            tvTags = itemView.findViewById(R.id.tv_tags);
        }
    }
}
