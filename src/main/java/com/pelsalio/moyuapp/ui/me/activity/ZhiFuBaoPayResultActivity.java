/*
 * Shows the paid amount, taken from the money extra, as one line of text under the payment-result
 * title.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * The Alipay result; extra money.
 */
public class ZhiFuBaoPayResultActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "支付结果";
    }

    @Override
    protected void init() {
        super.init();
        showText("支付金额：¥" + getIntent().getStringExtra("money"));
    }
}
