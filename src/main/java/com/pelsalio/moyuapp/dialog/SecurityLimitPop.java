/*
 * Shows the youth-mode notice as a bottom popup. After inflation, onCreate binds the view and
 * wires both buttons to agree(). agree() writes the preference flag and dismisses. The start
 * button then also opens SecurityLimitActivity.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.SecurityLimitPopLayoutBinding;
import com.pelsalio.moyuapp.ui.me.activity.SecurityLimitActivity;
import com.pelsalio.moyuapp.utils.SpUtils;

/**
 * The youth-mode notice. Either button stores SHOW_QSN_AGREEMENT so it is not shown again;
 * "开启青少年模式" then opens the youth-mode screen.
 */
public class SecurityLimitPop extends BottomPopupView {

    public SecurityLimitPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.security_limit_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the popup's already inflated view rather than inflating anew, so the listeners
        // land on the views being shown.
        SecurityLimitPopLayoutBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.stvstartlimit.setOnClickListener(v -> {
            // The flag is written and the popup dismissed before the youth-mode screen starts.
            agree();
            ActivityUtils.startActivity(SecurityLimitActivity.class);
        });
        binding.tvdismss.setOnClickListener(v -> agree());
    }

    private void agree() {
        SpUtils.put("SHOW_QSN_AGREEMENT", true);
        dismiss();
    }
}
