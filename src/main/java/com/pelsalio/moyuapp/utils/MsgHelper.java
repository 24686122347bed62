package com.pelsalio.moyuapp.utils;

import com.pelsalio.moyuapp.bean.message.MsgTopBean;

import java.util.ArrayList;
import java.util.List;

/** The top-message entries shown on the home page; cleared on logout. */
public class MsgHelper {
    public static List<MsgTopBean> mList = new ArrayList<>();
}
