package com.pelsalio.moyuapp.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.message.QuickTextBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The chat's quick replies, shown over the top activity. A tapped reply closes the list and is
 * posted as MessageEventBus("QUICK_TOPIC_EVENT", text) for the chat screen to send.
 */
public class QuickTopicDialog {
    private final QuickTextBean bean;

    private QuickTopicDialog(QuickTextBean bean) {
        this.bean = bean;
    }

    public static QuickTopicDialog getInstance(QuickTextBean bean) {
        return new QuickTopicDialog(bean);
    }

    public void show(FragmentManager fragmentManager) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        BaseDialog dialog = new BaseDialog(activity, R.layout.dialog_quick_topic);
        if (bean.getList() != null) {
            for (String topic : bean.getList()) {
                dialog.addLine(R.id.ll_list, topic).setOnClickListener(v -> {
                    dialog.dismiss();
                    EventBus.getDefault().post(new MessageEventBus("QUICK_TOPIC_EVENT", topic));
                });
            }
        }
        dialog.click(R.id.tv_cancel, null);
        dialog.show();
    }
}
