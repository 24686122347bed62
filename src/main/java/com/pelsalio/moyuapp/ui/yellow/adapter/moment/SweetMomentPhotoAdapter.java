/*
 * Shows a list of image strings as rounded photos: one photo is drawn as a fixed 200dp square with
 * a 20dp left indent, and several are drawn as equal square tiles spaced for three per row. All
 * sizes are computed once in the constructor from the screen width and reused on every bind.
 * Tapping a photo opens Utils.lookImage with that position and the whole list.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.moment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Utils;

public class SweetMomentPhotoAdapter extends BaseRecyclerMoreAdapter<String> {

    private int itemW;
    private int normalW;
    private int spacing;
    private int leftMargin;

    public SweetMomentPhotoAdapter(Context context) {
        super(context);
        // Tile side is the screen width minus 46dp, divided into three with integer truncation;
        // for example, a 1080px screen at density 3 gives (1080 - 138) / 3 = 314px.
        itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(),46)) / 3;
        normalW = ScreenUtils.dip2px(MyApplication.getInstance(), 200);
        spacing = ScreenUtils.dip2px(MyApplication.getInstance(),3);
        leftMargin = ScreenUtils.dip2px(MyApplication.getInstance(),20);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sweet_moment_photo,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FrameLayout.LayoutParams params;
        // With zero or one entry the large single-photo layout is used; only lists of two or more
        // use tiles.
        if(mDatas == null || mDatas.size() <= 1){
            params = new FrameLayout.LayoutParams(normalW,normalW);
            params.leftMargin = leftMargin;
        } else {
            params = new FrameLayout.LayoutParams(itemW,itemW);
            // Columns 0 and 1 of each triple get a right gap so the third tile ends the row flush;
            // for example, position 4 gives 4 % 3 = 1 and gets a gap, while position 5 gives 2 and
            // gets none.
            if(position % 3 < 2){
                params.rightMargin = spacing;
            }
            params.bottomMargin = spacing;
        }
        viewHolder.flMain.setLayoutParams(params);
        // The photo is loaded with a corner value of 4 passed to ImageLoadeUtils.
        ImageLoadeUtils.loadCornerImage(mContext, mDatas.get(position),4,viewHolder.ivPhoto);
        // The lambda captures the position as it was at bind time, together with the current list.
        viewHolder.ivPhoto.setOnClickListener(v -> Utils.lookImage(mContext,position,mDatas));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_main)
        FrameLayout flMain;
        @BindView(R.id.img)
        ImageView ivPhoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
