/*
 * Shows an SvgaMessage as a private-conversation gift entry. showMessage takes the gift details
 * from the wrapped message's expansion map, not from the content bean. It serializes the map with
 * fastjson and parses the JSON back with Gson into an HSvgaBean. That bean supplies the icon, the
 * name and a sent or received description, chosen by comparing the sender with the current IM
 * account.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.gift.HSvgaBean;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.Shareds;

import com.alibaba.fastjson.JSON;

import io.rong.imlib.model.Conversation;

public class CustomSVGAMessage extends Message {


    private SvgaMessage mSvgaBean;

    public CustomSVGAMessage(SvgaMessage svgaBean, String targetId) {
        mSvgaBean = svgaBean;
        message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, svgaBean);
    }

    public CustomSVGAMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        // The cast throws ClassCastException if the content is not an SvgaMessage.
        mSvgaBean = (SvgaMessage) message.getContent();
    }

    @Override
    public String getSummary() {
        return "打招呼礼物";
    }

    @Override
    public void save() {

    }

    public SvgaMessage getSvgaBean() {
        return mSvgaBean;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, final Context context) {
        clearView(holder);

        if(checkRevoke(holder)){
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_message_custom_svga_gift, null);
        ImageView img = view.findViewById(R.id.iv_img);
        TextView tv_gift_name = view.findViewById(R.id.tv_gift_name);
        TextView tv_desc = view.findViewById(R.id.tv_desc_gsvga);
        TextView tv_gift_status = view.findViewById(R.id.tv_gift_status_svga);

        mSvgaBean.getExt_info();

        // A null expansion serializes to the JSON literal null, which Gson returns as null. The
        // early return then leaves the bubble empty after clearView. Map keys must match
        // HSvgaBean's field names to be picked up.
        HSvgaBean sVGABean = new Gson().fromJson(JSON.toJSONString(message.getExpansion()), HSvgaBean.class);
        if (sVGABean==null){
            return;
        }

        //礼物图标
        ImageLoadeUtils.loadImage(sVGABean.getImage_host()+sVGABean.getIcon(), img);

        tv_gift_name.setText(sVGABean.getName());

        // The current account is the sender: it shows "gift given" text in grey. Otherwise it
        // shows "gift received" text in red; the status label is hidden either way.
        if (Shareds.getInstance().getImAccount().equals(message.getSenderUserId())) {
            tv_gift_status.setVisibility(View.GONE);
            // A count of 0 or 1 shows no multiplier; a count of 3 appends " x3".
            if (sVGABean.getNum() == 0 || sVGABean.getNum() == 1){
                tv_desc.setText("赠送" + sVGABean.getName() + "礼物");
            }else {
                tv_desc.setText("赠送" + sVGABean.getName() + "礼物 x" + sVGABean.getNum());
            }
            tv_desc.setTextColor(Color.parseColor("#999999"));
        }else {
            tv_gift_status.setVisibility(View.GONE);
            if (sVGABean.getNum() == 0 || sVGABean.getNum() == 1) {
                tv_desc.setText("收到" + sVGABean.getName() + "礼物");
            }else {
                tv_desc.setText("收到" + sVGABean.getName() + "礼物 x" + sVGABean.getNum());
            }
            tv_desc.setTextColor(Color.parseColor("#FF505F"));
        }

        getBubbleView(holder, TYPE_SVGA).addView(view);
        showStatus(holder);
    }

}
