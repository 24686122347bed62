/*
 * Binds ItemUserInfoBean rows in one of two layouts, chosen once by the fans flag at construction.
 * Every holder in an adapter instance wraps that one binding type, and onBindViewHolder casts to
 * it. Both layouts share the avatar, nickname and gender/age badge through bindUser. The fans
 * layout adds a mutual-follow mark, and the other layout adds an online label. Tapping a row can
 * open the user's detail screen.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.databinding.ItemMyAttentionBinding;
import com.pelsalio.moyuapp.databinding.ItemMyFansBinding;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/**
 * Rows of my fans (item_my_fans, marked when we follow each other) or of my follows and visitors
 * (item_my_attention, with the online state): avatar, name and age; a row opens the user's profile.
 */
public class MyUserAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {
    /**
     * Fixed for the adapter's life, because onBindViewHolder casts every holder's binding by this
     * flag.
     */
    private final boolean fans;

    public MyUserAdapter(Context context, boolean fans) {
        super(context);
        this.fans = fans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // viewType is ignored, and the layout depends only on the flag.
        return new ViewHolder(fans ? ItemMyFansBinding.inflate(inflater, parent, false)
                : ItemMyAttentionBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemUserInfoBean bean = mDatas.get(position);
        ViewBinding binding = ((ViewHolder) holder).binding;
        if (fans) {
            ItemMyFansBinding row = (ItemMyFansBinding) binding;
            bindUser(bean, row.civHead, row.tvName, row.tvSex);
            // Shown only when is_followed is 1. Any other value hides it, which also clears a mark
            // left on a recycled row.
            row.tvAttention.setVisibility(bean.getIs_followed() == 1 ? View.VISIBLE : View.GONE);
        } else {
            ItemMyAttentionBinding row = (ItemMyAttentionBinding) binding;
            bindUser(bean, row.civHead, row.tvName, row.tvSex);
            // An online_status of 1 shows the online word. Any other value shows the server's
            // last-online text as it is.
            row.tvOnline.setText(bean.getOnline_status() == 1 ? "在线" : bean.getOnline_time());
        }
        holder.itemView.setOnClickListener(v -> {
            // The detail screen opens only when ClickUtils.isFastClick returns true.
            if (ClickUtils.isFastClick()) SweetUserDetailActivity.toActivity(bean.getUser_id());
        });
    }

    private void bindUser(ItemUserInfoBean bean, ImageView head, TextView name, TextView sex) {
        ImageLoadeUtils.loadImage(mContext, bean.getAvatar(), head);
        name.setText(bean.getNick_name());
        // Gender 1 picks sex_bog_bg; every other value falls to sex_bg.
        sex.setBackgroundResource(bean.getGender() == 1 ? R.mipmap.sex_bog_bg : R.mipmap.sex_bg);
        // Appending an empty string turns the age value into text for setText.
        sex.setText(bean.getAge() + "");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Held as the base ViewBinding type so one holder class serves both layouts.
         */
        final ViewBinding binding;

        ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
