/*
 * Binds each liked-me record into a row showing the liker's avatar, nickname and like time, plus a
 * preview of the liked moment as text, image or video. onCreateViewHolder inflates the row and
 * caches its six views in ViewHolder. onBindViewHolder then fills them from the PraiseBean at that
 * position in mDatas. Because rows are recycled, every bind writes each text field and resets all
 * three preview views before showing one of them.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.praise;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.PraiseBean;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetUserDetailActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.view.SweetSmallGSYVideoPlayer;

import f.m.b.a;

/**
 * 甜蜜主页 谁喜欢我 adapter
 */
public class PraiseAdapter extends BaseRecyclerMoreAdapter<PraiseBean> {

    public PraiseAdapter(Context context) {
        super(context);
    }

    /**
     * Each branch below writes a value even when the field is empty, so a recycled row never keeps
     * text from the record it held before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder praiseHolder = (ViewHolder) holder;
        PraiseBean praise = mDatas.get(position);

        a.d(" onBindViewHolder  ");
        // A non-empty avatar URL is loaded with an oval crop; otherwise the default image
        // icon_normal_bg is loaded.
        if (!TextUtils.isEmpty(praise.getAvatar())) {
            ImageLoadeUtils.loadOvalImage(mContext, praise.getAvatar(), praiseHolder.ivHead);
        } else {
            ImageLoadeUtils.loadImage(mContext, R.mipmap.icon_normal_bg, praiseHolder.ivHead);
        }

        if (!TextUtils.isEmpty(praise.getNick_name())) {
            praiseHolder.tvNick.setText(praise.getNick_name());
        } else {
            praiseHolder.tvNick.setText("");
        }

        if (!TextUtils.isEmpty(praise.getLike_time())) {
            praiseHolder.tvTime.setText(praise.getLike_time());
        } else {
            praiseHolder.tvTime.setText("");
        }

        // The listener is replaced on every bind and captures this position's praise, so a click
        // opens the detail screen for the user shown in the row.
        praiseHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when isFastClick() returns true; any other click is
                // dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                SweetUserDetailActivity.toActivity(praise.getUser_id());
            }
        });

        // All three previews are hidden first so that a row recycled from another moment type
        // keeps nothing visible. A moment type that matches none of the cases leaves all three
        // hidden.
        praiseHolder.ivContent.setVisibility(View.GONE);
        praiseHolder.mPlayer.setVisibility(View.GONE);
        praiseHolder.tvText.setVisibility(View.GONE);

        switch (praise.getMoment_type()) {
            case "text":
                praiseHolder.tvText.setVisibility(View.VISIBLE);
                praiseHolder.tvText.setText(praise.getMoment_content());
                break;
            case "image":
                praiseHolder.ivContent.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(mContext, praise.getMoment_content(), praiseHolder.ivContent);
                break;
            case "video":
                praiseHolder.mPlayer.setVisibility(View.VISIBLE);
                // Moment content is the source in all three branches: the text itself, an image
                // address, or the video address handed to the player.
                praiseHolder.mPlayer.setUp(praise.getMoment_content(), true, "");
                break;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_sweet_praise, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Holds the row's views, looked up once when the row is created so that binding does not
     * search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNick;
        private TextView tvTime;
        private ImageView ivHead;
        private SweetSmallGSYVideoPlayer mPlayer;
        private TextView tvText;
        private ImageView ivContent;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNick = itemView.findViewById(R.id.tv_nick);
            tvTime = itemView.findViewById(R.id.tv_like_time);
            ivHead = itemView.findViewById(R.id.iv_head);
            mPlayer = itemView.findViewById(R.id.player);
            tvText = itemView.findViewById(R.id.tv_text);
            ivContent = itemView.findViewById(R.id.iv_content);


        }
    }
}
