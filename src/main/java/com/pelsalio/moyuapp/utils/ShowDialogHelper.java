package com.pelsalio.moyuapp.utils;

import com.pelsalio.moyuapp.bean.guide.AllDialogBean;

import java.util.HashMap;
import java.util.Map;

/** The guide popups the server allows, keyed by their type ("call_video", "pub_moment", ...). */
public class ShowDialogHelper {
    public static Map<String, AllDialogBean.ShowListDTO> extraDialogMap = new HashMap<>();
}
