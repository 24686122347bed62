/*
 * Shows a profile's social relations as type and value pairs laid out two per row. The constructor
 * fixes one item width from the screen width. Each bind applies that width to the item's root
 * layout and fills the two labels.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.userDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.SocialBean;
import com.pelsalio.moyuapp.utils.ScreenUtils;

/**
 * 甜蜜个人主页 社交关系 adapter
 */
public class SweetSocialAdapter extends BaseRecyclerMoreAdapter<SocialBean> {

    /**
     * Half of the screen width left after 24dp is taken off. On a 1080px screen with density 3
     * that is (1080 - 72) / 2 = 504px, and integer division drops any odd pixel.
     */
    private int itemW;

    public SweetSocialAdapter(Context context) {
        super(context);
        itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 24)) / 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SocialBean social = mDatas.get(position);
        ViewHolder socialHolder = (ViewHolder) holder;

        // Width is fixed and height follows the content, so two items fit side by side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT);
        socialHolder.llMain.setLayoutParams(params);

        // The type label gets a colon and three carriage-return characters after it. A null type
        // shows as "null:", because string concatenation writes it that way.
        socialHolder.tvType.setText(social.getType() + ":" + "\r\r\r");
        socialHolder.tvValue.setText(social.getValue());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_sweet_social_view, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Caches the two labels and the layout whose width is set on bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvType;
        private TextView tvValue;
        private LinearLayout llMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvType = itemView.findViewById(R.id.tv_type);
            this.tvValue = itemView.findViewById(R.id.tv_value);
            this.llMain = itemView.findViewById(R.id.ll_main);
        }
    }
}
