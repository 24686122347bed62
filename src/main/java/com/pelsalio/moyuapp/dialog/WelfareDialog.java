package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.WelfareBean;

/**
 * The daily gift (banner action daily_gift): the WELFARE reply's title and text.
 */
public class WelfareDialog extends BaseDialog {

    public WelfareDialog(Context context, WelfareBean bean) {
        super(context, R.layout.dialog_welfare);
        fill(R.id.tv_title, bean.getTitle());
        fill(R.id.tv_content, bean.getContent());
        click(R.id.tv_ok, null);
    }
}
