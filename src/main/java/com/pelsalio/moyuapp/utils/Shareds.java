/*
 * Holds the signed-in session in one private preferences file, read and written through one eager
 * singleton. Each getter and setter opens the file through sp(), which uses the context given to
 * initContext or else the application instance. Simple values go straight to the file; the profile
 * is kept as JSON and also cached in memory after the first read. Writes use apply(), so they show
 * at once in memory and reach disk later.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.bean.login.LoginBean;

/**
 * The signed-in session, kept in the SharedPreferences file "shareds": user_id (int), token,
 * im_token, im_account, my_info (the user's LoginBean.UserInfoBean as JSON), and the agreement
 * links protocol_link / private_link. clear() forgets all but the links.
 */
public class Shareds {
    private static final String FILE = "shareds";
    /**
     * Created when the class loads, so getInstance() never returns null and every caller shares
     * the same cached profile.
     */
    private static final Shareds INSTANCE = new Shareds();
    private Context context;
    private LoginBean.UserInfoBean myInfo;

    public static Shareds getInstance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
        // Keeps the application context, not an activity, so the singleton holds nothing tied to
        // one screen.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences sp() {
        // Without initContext the file is still reachable through the application instance.
        Context c = context != null ? context : MyApplication.getInstance();
        return c.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public int getUserId() {
        // Yields 0 when no user id has been stored, for example after clear().
        return sp().getInt("user_id", 0);
    }

    public void setUserId(int userId) {
        sp().edit().putInt("user_id", userId).apply();
    }

    public String getToken() {
        return sp().getString("token", "");
    }

    public void setToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public String getIm_Token() {
        return sp().getString("im_token", "");
    }

    public void setIm_Token(String imToken) {
        sp().edit().putString("im_token", imToken).apply();
    }

    public String getImAccount() {
        return sp().getString("im_account", "");
    }

    public void setImAccount(String imAccount) {
        sp().edit().putString("im_account", imAccount).apply();
    }

    /** The stored profile, or null when none is stored. */
    public LoginBean.UserInfoBean getMyInfo() {
        // The JSON is parsed only on the first call; later calls return the cached object until
        // setMyInfo or clear() replaces it.
        if (myInfo == null) {
            String json = sp().getString("my_info", null);
            if (json != null) myInfo = new Gson().fromJson(json, LoginBean.UserInfoBean.class);
        }
        return myInfo;
    }

    public void setMyInfo(LoginBean.UserInfoBean info) {
        myInfo = info;
        // Passing null stores a null string, which removes the key, so a later getMyInfo after
        // clear() returns null.
        sp().edit().putString("my_info", info == null ? null : new Gson().toJson(info)).apply();
    }

    public String getProtocol_link() {
        return sp().getString("protocol_link", "");
    }

    public String getPrivate_link() {
        return sp().getString("private_link", "");
    }

    /** Stores the agreement links from the app config; they outlive clear(). */
    public void setLinks(String protocolLink, String privateLink) {
        // Both links go in one edit, so they are written together.
        sp().edit().putString("protocol_link", protocolLink).putString("private_link", privateLink).apply();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void clear() {
        myInfo = null;
        // The links must be read before the clear below, or they would be lost with the rest of
        // the file.
        String protocolLink = getProtocol_link(), privateLink = getPrivate_link();
        sp().edit().clear().apply();
        // Writes the saved links back, so after clear() only these two keys remain.
        setLinks(protocolLink, privateLink);
    }
}
