/*
 * Holds typed references to the thirteen views of activity_tian_login under a LinearLayout root.
 * inflate creates the tree and hands it to bind. bind looks up each id in alphabetical order,
 * stopping at the first one it cannot find, and only a complete set reaches the private
 * constructor. The binding only exposes the views; reading input and handling clicks are left to
 * the callers of these fields.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ActivityTianLoginBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the inflated view itself, cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A CheckBox, so callers read its state through isChecked; nothing here sets or observes it.
     */
    @NonNull
    public final CheckBox cbCheck;

    /**
     * edCode and edPhone are the two EditText inputs; their text is read by callers through
     * getText.
     */
    @NonNull
    public final EditText edCode;

    @NonNull
    public final EditText edPhone;

    /**
     * llNote is itself a LinearLayout but is found by id, so it is a child of the root and not the
     * root.
     */
    @NonNull
    public final LinearLayout llNote;

    @NonNull
    public final TextView tvAnd;

    @NonNull
    public final TextView tvBottomTitle;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvQq;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWechat;

    @NonNull
    public final TextView tvXieyi;

    @NonNull
    public final TextView tvYinsi;

    /**
     * Private; bind is the only caller, and it passes each reference only after checking it for
     * null.
     */
    private ActivityTianLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
            @NonNull EditText edCode, @NonNull EditText edPhone, @NonNull LinearLayout llNote, @NonNull TextView tvAnd,
            @NonNull TextView tvBottomTitle, @NonNull TextView tvCode, @NonNull TextView tvLogin,
            @NonNull TextView tvQq, @NonNull TextView tvTitle, @NonNull TextView tvWechat, @NonNull TextView tvXieyi,
            @NonNull TextView tvYinsi) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.edCode = edCode;
        this.edPhone = edPhone;
        this.llNote = llNote;
        this.tvAnd = tvAnd;
        this.tvBottomTitle = tvBottomTitle;
        this.tvCode = tvCode;
        this.tvLogin = tvLogin;
        this.tvQq = tvQq;
        this.tvTitle = tvTitle;
        this.tvWechat = tvWechat;
        this.tvXieyi = tvXieyi;
        this.tvYinsi = tvYinsi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTianLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTianLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached by the inflater itself, so bind always receives the layout's
        // own root. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_tian_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout at the top of this layout; passing a different view type
     * fails at the cast in the return.
     */
    @NonNull
    public static ActivityTianLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If several views are missing, only the first in this order is reported. For example,
        // with both ed_code and tv_login absent, the message names ed_code.
        missingId: {
            id = R.id.cb_check;
            CheckBox cbCheck = rootView.findViewById(id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.ed_code;
            EditText edCode = rootView.findViewById(id);
            if (edCode == null) {
                break missingId;
            }

            id = R.id.ed_phone;
            EditText edPhone = rootView.findViewById(id);
            if (edPhone == null) {
                break missingId;
            }

            id = R.id.ll_note;
            LinearLayout llNote = rootView.findViewById(id);
            if (llNote == null) {
                break missingId;
            }

            id = R.id.tv_and;
            TextView tvAnd = rootView.findViewById(id);
            if (tvAnd == null) {
                break missingId;
            }

            id = R.id.tv_bottom_title;
            TextView tvBottomTitle = rootView.findViewById(id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_qq;
            TextView tvQq = rootView.findViewById(id);
            if (tvQq == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wechat;
            TextView tvWechat = rootView.findViewById(id);
            if (tvWechat == null) {
                break missingId;
            }

            id = R.id.tv_xieyi;
            TextView tvXieyi = rootView.findViewById(id);
            if (tvXieyi == null) {
                break missingId;
            }

            id = R.id.tv_yinsi;
            TextView tvYinsi = rootView.findViewById(id);
            if (tvYinsi == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null views.
            return new ActivityTianLoginBinding((LinearLayout) rootView, cbCheck, edCode, edPhone, llNote, tvAnd,
                    tvBottomTitle, tvCode, tvLogin, tvQq, tvTitle, tvWechat, tvXieyi, tvYinsi);
        }
        // Turns the failed numeric id into its resource name so the message shows which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
