// Stand-in for the Shanyan one-key login SDK: its login page, a platform Activity showing the logo,
// the one-key button, the configured custom view and the privacy checkbox.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class ShanYanOneKeyActivity extends Activity {
    private final OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
    private CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ShanYanUIConfig c = manager.config() != null ? manager.config() : new ShanYanUIConfig.Builder().build();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(0, dp(60), 0, dp(20));

        if (!c.logoHidden && c.logo != null) {
            ImageView logo = new ImageView(this);
            logo.setImageDrawable(c.logo);
            root.addView(logo, new LinearLayout.LayoutParams(dp(80), dp(80)));
        }
        Button login = new Button(this);
        login.setText(c.logBtnText);
        login.setTextColor(c.logBtnTextColor);
        login.setTextSize(c.logBtnTextSize);
        if (c.logBtnBackground != null) login.setBackground(c.logBtnBackground);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                c.logBtnWidth > 0 ? dp(c.logBtnWidth) : ViewGroup.LayoutParams.MATCH_PARENT, dp(c.logBtnHeight));
        lp.topMargin = dp(60);
        root.addView(login, lp);
        login.setOnClickListener(v -> {
            manager.action(3, checkBox.isChecked() ? 1 : 0, "一键登录按钮点击");
            if (!checkBox.isChecked()) {
                Toast.makeText(this, "请勾选协议", Toast.LENGTH_SHORT).show();
            } else {
                manager.loginStatus(1023, "本机号码一键登录不可用");
            }
        });

        if (c.customView != null) {
            View custom = c.customView;
            if (custom.getParent() != null) ((ViewGroup) custom.getParent()).removeView(custom);
            if (c.customListener != null) custom.setOnClickListener(v -> c.customListener.onClick(this, v));
            root.addView(custom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        } else {
            root.addView(new View(this), new LinearLayout.LayoutParams(1, 0, 1f));
        }

        LinearLayout privacy = new LinearLayout(this);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(this);
        if (c.checkedImg != null && c.uncheckedImg != null) {
            StateListDrawable box = new StateListDrawable();
            box.addState(new int[]{android.R.attr.state_checked}, c.checkedImg);
            box.addState(new int[0], c.uncheckedImg);
            checkBox.setButtonDrawable(box);
        }
        checkBox.setChecked(c.privacyState);
        checkBox.setOnCheckedChangeListener((b, checked) -> manager.action(2, checked ? 1 : 0, checked ? "选中协议" : "未选中协议"));
        privacy.addView(checkBox);
        TextView text = new TextView(this);
        String[] t = c.privacyText;
        text.setText(t[0] + "《" + c.privacyOneName + "》" + t[1] + "《" + c.privacyTwoName + "》" + t[3] + t[4]);
        text.setTextColor(c.privacyTextColor);
        text.setTextSize(c.privacyTextSize);
        privacy.addView(text);
        root.addView(privacy);

        setContentView(root);
        manager.attach(this);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void onBackPressed() {
        manager.loginStatus(1011, "点击返回，用户取消免密登录");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.detach(this);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
