/*
 * Binds the home entry tiles, where each HomeTopTabBean supplies a title, a subtitle and a type
 * string. Tapping a tile hands its type to the registered OnItemClickListener. The type also
 * selects the tile's background, icon and text colours in onBindViewHolder.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.HomeTopTabBean;

public class SweetHomeEntryTabAdapter extends BaseRecyclerMoreAdapter<HomeTopTabBean> {

    public SweetHomeEntryTabAdapter(Context context) {
        super(context);
    }

    /**
     * May be null; the click handler reads it at tap time, so a listener set after binding is
     * still used.
     */
    private OnItemClickListener mOnItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        HomeTopTabBean homeTopTabBean = mDatas.get(position);
        viewHolder.tvTitle.setText(homeTopTabBean.getName());
        viewHolder.tvNote.setText(homeTopTabBean.getSub_title());
        viewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The listener receives the raw type string, the same values the switch below
                    // matches, such as video_match or invite.
                    mOnItemClickListener.onClick(homeTopTabBean.getType());
                }
            }
        });

        // Unknown types get the plain layout styling, so a recycled holder drops the last tile's.
        switch (homeTopTabBean.getType()) {
            // Every branch sets the background, the icon and both text colours; leaving one out
            // would let a recycled holder show a stale value. Because switch on a String calls
            // hashCode on it, a null type throws NullPointerException at the switch.
            case "video_match": //视频匹配
                viewHolder.llMain.setBackgroundResource(R.mipmap.icon_sweet_entrance_video_fast);
                viewHolder.ivImg.setImageResource(R.mipmap.icon_sweet_entrance_video_fast_top);
                viewHolder.tvTitle.setTextColor(Color.parseColor("#9526D3"));
                viewHolder.tvNote.setTextColor(Color.parseColor("#CA6BFF"));
                break;
            case "invite": //邀请码
                viewHolder.llMain.setBackgroundResource(R.mipmap.icon_sweet_entrance_invitation);
                viewHolder.ivImg.setImageResource(R.mipmap.icon_sweet_entrance_invitation_top);
                viewHolder.tvTitle.setTextColor(Color.parseColor("#3F72ED"));
                viewHolder.tvNote.setTextColor(Color.parseColor("#6F99FF"));
                break;
            case "voice_match": //语音匹配
                viewHolder.llMain.setBackgroundResource(R.mipmap.icon_sweet_entrance_sound_fast);
                viewHolder.ivImg.setImageResource(R.mipmap.icon_sweet_entrance_sound_fast_top);
                viewHolder.tvTitle.setTextColor(Color.parseColor("#435FF3"));
                viewHolder.tvNote.setTextColor(Color.parseColor("#7E93FF"));
                break;
            // free_call and daily_task fall through to share one style.
            case "free_call": //免费通话
            case "daily_task": //每日任务
                viewHolder.llMain.setBackgroundResource(R.mipmap.icon_sweet_entrance_welfare);
                viewHolder.ivImg.setImageResource(R.mipmap.icon_sweet_entrance_welfare_top);
                viewHolder.tvTitle.setTextColor(Color.parseColor("#FF343A"));
                viewHolder.tvNote.setTextColor(Color.parseColor("#FF7D81"));
                break;
            default:
                viewHolder.llMain.setBackground(null);
                viewHolder.ivImg.setImageDrawable(null);
                viewHolder.tvTitle.setTextColor(Color.parseColor("#333333"));
                viewHolder.tvNote.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params
        // without adding the view; RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sweet_top_tab_view, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callers tell tiles apart only by the type string.
     */
    public interface OnItemClickListener {
        void onClick(String type);
    }

    /**
     * Holds the four views looked up once per inflated tile.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvNote;
        ImageView ivImg;
        LinearLayout llMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvNote = itemView.findViewById(R.id.tv_note);
            ivImg = itemView.findViewById(R.id.iv_img);
            llMain = itemView.findViewById(R.id.ll_main);
        }
    }
}
