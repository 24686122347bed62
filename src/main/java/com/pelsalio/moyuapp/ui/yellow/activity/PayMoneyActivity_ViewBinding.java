/*
 * Connects PayMoneyActivity to its layout. It looks up the four bound fields in the source view
 * and sets click listeners on four views, each of which calls the activity's onClick. unbind
 * undoes all of this. Every lookup is a required one, so a layout that lacks any of these ids
 * fails when binding rather than leaving a null field.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class PayMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws IllegalStateException.
     */
    private PayMoneyActivity target;

    /**
     * The four click views are kept only so unbind can remove their listeners.
     */
    private View viewBack;

    private View viewMyAccount;

    private View viewToPay;

    private View viewPayAgreement;

    /**
     * Searches the activity window's decor view for the ids.
     */
    @UiThread
    public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.tvMyCoin = Utils.findRequiredViewAsType(source, R.id.tv_my_coin, "field 'tvMyCoin'", TextView.class);
        // tv_to_pay is both a field and a click target, so it is found as a plain View, then cast
        // to TextView for the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onClick'");
        target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
        viewToPay = view;
        // The debouncing listener stops a click that comes right after another from reaching
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvMoneyList = Utils.findRequiredViewAsType(source, R.id.rv_money_list, "field 'rvMoneyList'", RecyclerView.class);
        target.rvPayList = Utils.findRequiredViewAsType(source, R.id.rv_pay_channel, "field 'rvPayList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_account, "method 'onClick'");
        viewMyAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_agreement, "method 'onClick'");
        viewPayAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * unbind may be called only once. It clears the activity's view fields and detaches each
     * listener, so the views no longer reference the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMyCoin = null;
        target.tvToPay = null;
        target.rvMoneyList = null;
        target.rvPayList = null;

        viewToPay.setOnClickListener(null);
        viewToPay = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMyAccount.setOnClickListener(null);
        viewMyAccount = null;
        viewPayAgreement.setOnClickListener(null);
        viewPayAgreement = null;
    }
}
