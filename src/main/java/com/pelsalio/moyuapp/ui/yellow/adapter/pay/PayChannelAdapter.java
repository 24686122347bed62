/*
 * Lists payment channels as two-column tiles and lets the user pick one. Each bind sizes the tile,
 * styles it from the bean's channel string, and mirrors the bean's selected flag, where 1 means
 * chosen. A tap runs setCheckAll, which rewrites every bean's flag so that only the tapped index
 * is 1 and redraws the list, and then it hands the tapped bean to the ItemChoiceListener if one is
 * set. Selection therefore lives in the data beans, not in the adapter.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.pay.PayTypeBean;
import com.pelsalio.moyuapp.utils.ScreenUtils;

public class PayChannelAdapter extends BaseRecyclerMoreAdapter<PayTypeBean> {

    /**
     * Used only to divide the width; the layout manager decides the real column count.
     */
    private int columnCount = 2;
    private int itemW;
    private int bottomMargin;

    private ItemChoiceListener mOnItemClickListener;

    public PayChannelAdapter(Context context) {
        super(context);
        // Tile width is the screen width minus 45dp, halved; for example, a 1080px screen at
        // density 3 gives (1080 - 135) / 2 = 472px.
        itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(),45)) / columnCount;
        bottomMargin = ScreenUtils.dip2px(MyApplication.getInstance(),10);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sweet_pay_channel,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PayTypeBean payTypeBean = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Width is fixed to the computed tile width, height wraps the content, and a 10dp bottom
        // margin separates the rows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemW,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = bottomMargin;
        viewHolder.llMain.setLayoutParams(params);
        // A channel other than "wechat" or "alipay" matches no case, so the text, icon, colour and
        // background are left as the view already had them.
        switch (payTypeBean.getChannel()){
            case "wechat":
                viewHolder.tvTitle.setText("微信支付");
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_sweet_wechat_bg);
                viewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_sweet_channel_wechat));
                viewHolder.llMain.setBackgroundResource(R.drawable.shape_sweet_pay_wechat_bg);
                break;
            case "alipay":
                viewHolder.tvTitle.setText("支付宝");
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_sweet_alipay_bg);
                viewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_sweet_channel_alipay));
                viewHolder.llMain.setBackgroundResource(R.drawable.shape_sweet_pay_alipay_bg);
                break;
        }
        // The view's selected state is set from the flag so that state-dependent drawables and
        // colours can react; any value other than 1 counts as unselected.
        viewHolder.tvTitle.setSelected(payTypeBean.getSelected() == 1);
        viewHolder.llMain.setSelected(payTypeBean.getSelected() == 1);

        viewHolder.llMain.setOnClickListener(v -> {
            // Flags are updated before the listener runs, so the listener already sees the tapped
            // bean's flag as 1.
            setCheckAll(position);
            if (mOnItemClickListener != null){
                mOnItemClickListener.onChoice(payTypeBean);
            }
        });
    }

    /**
     * Marks exactly the given index as chosen and every other bean as not chosen, then redraws all
     * rows; for example, three beans with a tap on index 1 end as 0, 1, 0. A null list does
     * nothing.
     */
    private void setCheckAll(int position){
        if(mDatas != null){
            for (int i = 0; i < mDatas.size(); i++){
                PayTypeBean payTypeBean = mDatas.get(i);
                if(i == position){
                    payTypeBean.setSelected(1);
                } else {
                    payTypeBean.setSelected(0);
                }
            }
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_main)
        LinearLayout llMain;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Stores a single listener; a later call replaces it, and null stops the callbacks.
     */
    public void setOnItemClickListener(ItemChoiceListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public ItemChoiceListener getOnItemClickListener(){
        return mOnItemClickListener;
    }

    /**
     * Receives the bean the user just tapped.
     */
    public interface ItemChoiceListener{
        void onChoice(PayTypeBean payTypeBean);
    }
}
