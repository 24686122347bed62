/*
 * Edits the profile signature with a single text field and a save action. The action trims the
 * text, refuses an empty result and hands the rest to UserEditInfoActivity.save under the field
 * name self_intro.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.pelsalio.moyuapp.ui.common.TitleActivity;
import com.pelsalio.moyuapp.ui.home.UserEditInfoActivity;
import com.pelsalio.moyuapp.utils.ToastUtil;

/**
 * Editing the profile signature, which the profile and the home rows show.
 */
public class SetSignatureActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "个性签名";
    }

    @Override
    protected void init() {
        super.init();
        EditText edtSign = new EditText(this);
        edtSign.setHint("请输入个性签名");
        getBody().addView(edtSign);
        setAction("保存", v -> {
            String sign = edtSign.getText().toString().trim();
            // Whitespace-only input trims to empty and is refused the same way as blank input.
            if (TextUtils.isEmpty(sign)) {
                ToastUtil.showToast("请输入个性签名");
                return;
            }
            UserEditInfoActivity.save(this, "self_intro", sign);
        });
    }
}
