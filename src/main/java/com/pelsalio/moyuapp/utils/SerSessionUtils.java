package com.pelsalio.moyuapp.utils;

/** Customer service chat. The service desk is a vendor IM feature that this build has no account for. */
public class SerSessionUtils {

    public static void startServiceSeeeion() {
        ToastUtil.showToast("暂无在线客服,请稍后再试");
    }
}
