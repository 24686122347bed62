// Stand-in for the Shanyan one-key login SDK (ShanYanUIConfig): keeps what the stand-in login page
// shows (logo, login button, custom view, privacy line and checkbox); the other settings are accepted.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {
    public Drawable logo, logBtnBackground, checkedImg, uncheckedImg;
    public boolean logoHidden, privacyState;
    public String logBtnText = "本机号码一键登录";
    public int logBtnTextColor = 0xff111111, logBtnTextSize = 18, logBtnWidth = -1, logBtnHeight = 50;
    public int privacyTextSize = 12, privacyNameColor = 0xff111111, privacyTextColor = 0xff666666;
    public String privacyOneName, privacyOneUrl, privacyTwoName, privacyTwoUrl;
    public String[] privacyText = {"同意", "和", "", "", ""};
    public View customView;
    public ShanYanCustomInterface customListener;

    public static class Builder {
        private final ShanYanUIConfig c = new ShanYanUIConfig();

        public Builder setNavColor(int color) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNavReturnBtnWidth(int dp) { return this; }
        public Builder setNavReturnBtnHeight(int dp) { return this; }
        public Builder setDialogDimAmount(float amount) { return this; }
        public Builder setFullScreen(boolean full) { return this; }
        public Builder setStatusBarHidden(boolean hidden) { return this; }
        public Builder setNavReturnImgHidden(boolean hidden) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumFieldOffsetY(int dp) { return this; }
        public Builder setNumberSize(int sp) { return this; }
        public Builder setNumberBold(boolean bold) { return this; }
        public Builder setNumFieldHeight(int dp) { return this; }
        public Builder setLogBtnOffsetY(int dp) { return this; }
        public Builder setOperatorPrivacyAtLast(boolean last) { return this; }
        public Builder setCheckBoxWH(int w, int h) { return this; }
        public Builder setCheckBoxMargin(int l, int t, int r, int b) { return this; }
        public Builder setPrivacyOffsetBottomY(int dp) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setShanYanSloganTextColor(int color) { return this; }

        public Builder setLogoHidden(boolean hidden) { c.logoHidden = hidden; return this; }
        public Builder setLogoImgPath(Drawable d) { c.logo = d; return this; }
        public Builder setLogBtnText(String text) { c.logBtnText = text; return this; }
        public Builder setLogBtnTextColor(int color) { c.logBtnTextColor = color; return this; }
        public Builder setLogBtnImgPath(Drawable d) { c.logBtnBackground = d; return this; }
        public Builder setLogBtnTextSize(int sp) { c.logBtnTextSize = sp; return this; }
        public Builder setLogBtnHeight(int dp) { c.logBtnHeight = dp; return this; }
        public Builder setLogBtnWidth(int dp) { c.logBtnWidth = dp; return this; }
        public Builder setUncheckedImgPath(Drawable d) { c.uncheckedImg = d; return this; }
        public Builder setCheckedImgPath(Drawable d) { c.checkedImg = d; return this; }
        public Builder setPrivacyState(boolean checked) { c.privacyState = checked; return this; }
        public Builder setPrivacyTextSize(int sp) { c.privacyTextSize = sp; return this; }

        /** The custom view goes on the page as laid out by its own layout; the margins are not used. */
        public Builder setRelativeCustomView(View view, boolean finish, int l, int t, int r, int b, ShanYanCustomInterface listener) {
            // The finish flag is ignored, so tapping the custom view leaves this stub's login page
            // open; in the Shanyan SDK, passing true closes the login page after the view's click.
            c.customView = view;
            c.customListener = listener;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            c.privacyOneName = name;
            c.privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            c.privacyTwoName = name;
            c.privacyTwoUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int textColor, int nameColor) {
            c.privacyTextColor = textColor;
            c.privacyNameColor = nameColor;
            return this;
        }

        public Builder setPrivacyText(String t1, String t2, String t3, String t4, String t5) {
            c.privacyText = new String[]{t1, t2, t3, t4, t5};
            return this;
        }

        public ShanYanUIConfig build() {
            return c;
        }
    }
}
