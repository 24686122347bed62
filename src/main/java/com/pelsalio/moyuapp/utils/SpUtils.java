/*
 * Reads and writes app settings that survive sign-out, in a separate preferences file from the
 * session. Every member is static except getAgreementBean, which callers reach through INSTANCE;
 * it prefers stored agreement JSON and otherwise builds the links from the session store.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.bean.base.httpbean.AgreementBean;

/**
 * App settings in the SharedPreferences file "sp_utils" (they outlive a session). Static calls and
 * the Kotlin-style INSTANCE both work.
 */
public class SpUtils {
    public static final SpUtils INSTANCE = new SpUtils();

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * The agreement links stored as JSON under "agreement"; without one, the session's protocol and
     * privacy links.
     */
    public AgreementBean getAgreementBean() {
        String json = getString("agreement", "");
        // Any non-empty stored JSON wins; an empty or missing value falls through to the built
        // bean.
        if (!TextUtils.isEmpty(json)) return new Gson().fromJson(json, AgreementBean.class);
        AgreementBean bean = new AgreementBean();
        bean.policy_info = new AgreementBean.PolicyInfoBean();
        // The session's private_link fills policy_url and protocol_link fills agreement_url;
        // either is an empty string when the session has none.
        bean.policy_info.policy_url = link("隐私政策", Shareds.getInstance().getPrivate_link());
        bean.policy_info.agreement_url = link("用户协议", Shareds.getInstance().getProtocol_link());
        return bean;
    }

    /**
     * Builds one named link; the name is the label and the url may be empty.
     */
    private static AgreementBean.LinkBean link(String name, String url) {
        AgreementBean.LinkBean link = new AgreementBean.LinkBean();
        link.name = name;
        link.link_url = url;
        return link;
    }
}
