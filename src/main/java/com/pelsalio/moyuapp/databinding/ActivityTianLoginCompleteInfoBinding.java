/*
 * Binds activity_tian_login_complete_info, whose ConstraintLayout root must contain a
 * NoScrollViewPager under R.id.vp_content. inflate creates the tree and passes it to bind. bind
 * either wraps the tree or throws a NullPointerException naming vp_content, the only id it checks.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.NoScrollViewPager;

public final class ActivityTianLoginCompleteInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the custom NoScrollViewPager, so a view of another class under R.id.vp_content
     * fails in bind with ClassCastException.
     */
    @NonNull
    public final NoScrollViewPager vpContent;

    private ActivityTianLoginCompleteInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull NoScrollViewPager vpContent) {
        this.rootView = rootView;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTianLoginCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTianLoginCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's own root; a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_tian_login_complete_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTianLoginCompleteInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With only one lookup, any break always reports vp_content.
        missingId: {
            id = R.id.vp_content;
            NoScrollViewPager vpContent = rootView.findViewById(id);
            if (vpContent == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityTianLoginCompleteInfoBinding((ConstraintLayout) rootView, vpContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
