/*
 * Shows recharge options as two-column tiles, each with a price, a coin amount and an optional
 * extra label, and tracks one chosen option. The choice is a single choiceBean reference held by
 * the adapter and compared by subject_id on every bind, so the beans themselves are never
 * modified. A tap stores the tapped bean, calls the argument-less MoneyChoiceListener so that the
 * caller can read getChoiceBean, and then redraws every tile.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.me.SubjectsBean;
import com.pelsalio.moyuapp.utils.ScreenUtils;

public class PayMoneyAdapter extends BaseRecyclerMoreAdapter<SubjectsBean.ListBean> {

    private int columnCount = 2;
    private int itemW;

    private MoneyChoiceListener mOnItemClickListener;

    private SubjectsBean.ListBean choiceBean;
    private int margin;

    public PayMoneyAdapter(Context context) {
        super(context);
        // Half of the screen width minus 45dp, truncated; for example, 1080px at density 3 gives
        // 472px.
        itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 45)) / columnCount;
        margin = ScreenUtils.dip2px(MyApplication.getInstance(),12);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sweet_money, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SubjectsBean.ListBean listBean = mDatas.get(position);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(itemW,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = margin;
        // Even positions, the left column when there are two per row, get a 12dp right gap;
        // position 3 is odd and gets none.
        if(position % 2 == 0){
            params.rightMargin = margin;
        }
        viewHolder.clMain.setLayoutParams(params);
        // A tile counts as chosen when its subject_id matches the stored choice (compared with
        // ==), and a null choice leaves every tile unselected. Both branches set all four views so
        // that recycled rows lose any stale state.
        if (choiceBean != null && choiceBean.getSubject_id() == listBean.getSubject_id()) {
            viewHolder.clMain.setSelected(true);
            viewHolder.tvMoney.setSelected(true);
            viewHolder.tvCoin.setSelected(true);
            viewHolder.tvExtra.setSelected(true);
        } else {
            viewHolder.clMain.setSelected(false);
            viewHolder.tvMoney.setSelected(false);
            viewHolder.tvCoin.setSelected(false);
            viewHolder.tvExtra.setSelected(false);
        }
        // TextUtils.isEmpty treats both null and "" as empty, and GONE also removes the label's
        // space.
        if(!TextUtils.isEmpty(listBean.getExtra())){
            viewHolder.tvExtra.setText(listBean.getExtra());
            viewHolder.tvExtra.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvExtra.setVisibility(View.GONE);
        }
        // For example, an rmb of 30 and a coin of 300 display as "¥30" and "300金币".
        viewHolder.tvMoney.setText("¥" + listBean.getRmb());
        viewHolder.tvCoin.setText(listBean.getCoin()+"金币");
        viewHolder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is stored before the listener runs, so getChoiceBean inside choice()
                // already returns the tapped option.
                choiceBean = listBean;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.choice();
                }
                notifyDataSetChanged();
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_main)
        ConstraintLayout clMain;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_coin)
        TextView tvCoin;
        @BindView(R.id.tv_extra)
        TextView tvExtra;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only stores the choice without redrawing; the tiles reflect it on their next bind.
     */
    public void setChoiceBean(SubjectsBean.ListBean choiceBean) {
        this.choiceBean = choiceBean;
    }

    public SubjectsBean.ListBean getChoiceBean() {
        return choiceBean;
    }

    public void setOnItemClickListener(MoneyChoiceListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Signals that the choice changed; the new value comes from getChoiceBean.
     */
    public interface MoneyChoiceListener {
        void choice();
    }
}
