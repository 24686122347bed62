/*
 * Holds typed references to the six views of activity_sweet_user_dynamic, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass it to bind. bind looks up the
 * ids in order and either constructs the binding or throws, naming the first id it could not find.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySweetUserDynamicBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind obtains it by casting, not by looking up an id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * SmartRefreshLayout from the scwang refresh library. Its id is camel case,
     * R.id.refreshLayout, unlike the snake-case ids beside it, so a rename in the layout must keep
     * that exact spelling.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvNull;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so any view class under R.id.view_top satisfies the lookup.
     */
    @NonNull
    public final View viewTop;

    private ActivitySweetUserDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList, @NonNull TextView tvNull,
            @NonNull TextView tvTitle, @NonNull View viewTop) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvNull = tvNull;
        this.tvTitle = tvTitle;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySweetUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySweetUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned object is the layout's root, which bind casts to
        // ConstraintLayout. With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_sweet_user_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must itself be a ConstraintLayout, or the cast in the return throws
     * ClassCastException after all six lookups have passed.
     */
    @NonNull
    public static ActivitySweetUserDynamicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_null;
            TextView tvNull = rootView.findViewById(id);
            if (tvNull == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            // Only reached when none of the six lookups returned null.
            return new ActivitySweetUserDynamicBinding((ConstraintLayout) rootView, ivBack, refreshLayout, rvList,
                    tvNull, tvTitle, viewTop);
        }
        // The id left by the last assignment before the break is the one reported. For example, if
        // rv_list is absent, the message names rv_list, and tv_null and the ids after it are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
