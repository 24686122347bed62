/*
 * Butter Knife binding for TianLoginActivity. The constructor looks up each view in source, stores
 * the four field views on the target, and routes clicks on all seven views to target.onClick. The
 * views are also kept here so unbind can detach their listeners and clear the target's fields.
 * unbind works once; a second call throws.
 */
package com.pelsalio.moyuapp.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class TianLoginActivity_ViewBinding implements Unbinder {
    private TianLoginActivity target;

    private View viewTvCode;
    private View viewCbCheck;
    private View viewTvQq;
    private View viewTvWechat;
    private View viewTvLogin;
    private View viewTvXieyi;
    private View viewTvYinsi;

    @UiThread
    public TianLoginActivity_ViewBinding(TianLoginActivity target) {
        // Uses the window's decor view as the root in which the views are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TianLoginActivity_ViewBinding(final TianLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has another type.
        target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEdPhone'", EditText.class);
        target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
        target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        viewTvCode = view;
        // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks before onClick
        // runs its own ClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_check, "field 'mCbCheck' and method 'onClick'");
        target.mCbCheck = Utils.castView(view, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
        viewCbCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_qq, tv_wechat, tv_login, tv_xieyi and tv_yinsi have no target field. They are stored
        // only so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
        viewTvQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
        viewTvWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
        viewTvXieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
        viewTvYinsi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TianLoginActivity target = this.target;
        // A cleared target marks the binding as already unbound, so a second unbind fails here
        // instead of dereferencing nulls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's bound fields are null, which is why its callbacks check them.
        target.mEdPhone = null;
        target.mEdCode = null;
        target.mTvCode = null;
        target.mCbCheck = null;

        viewTvCode.setOnClickListener(null);
        viewTvCode = null;
        viewCbCheck.setOnClickListener(null);
        viewCbCheck = null;
        viewTvQq.setOnClickListener(null);
        viewTvQq = null;
        viewTvWechat.setOnClickListener(null);
        viewTvWechat = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvXieyi.setOnClickListener(null);
        viewTvXieyi = null;
        viewTvYinsi.setOnClickListener(null);
        viewTvYinsi = null;
    }
}
