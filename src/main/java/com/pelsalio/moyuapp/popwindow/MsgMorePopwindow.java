/*
 * Messages-tab drop-down whose one item closes the popup and posts AlreadyReadMsgEvent on the
 * default EventBus.
 */
package com.pelsalio.moyuapp.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.event.AlreadyReadMsgEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The messages tab's "more" drop-down: "全部已读" closes it and posts AlreadyReadMsgEvent.
 */
public class MsgMorePopwindow extends PopupWindow {

    public MsgMorePopwindow(Context context) {
        // The final true makes the popup focusable, so it takes touches and the back key closes
        // it.
        super(LayoutInflater.from(context).inflate(R.layout.pop_msg_more, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background must be set for outside touches to dismiss the popup; a transparent one
        // keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_read_all).setOnClickListener(v -> {
            dismiss();
            EventBus.getDefault().post(new AlreadyReadMsgEvent());
        });
    }
}
