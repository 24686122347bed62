/*
 * Holds the RecyclerView at the root of the activity_zhong_tuo_getn_layout997 layout; callers
 * inflate the layout through one of two inflate methods or bind a view they already have, and read
 * it back with getRoot.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ActivityZhongTuoGetnLayout997Binding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    private ActivityZhongTuoGetnLayout997Binding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZhongTuoGetnLayout997Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the new view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZhongTuoGetnLayout997Binding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_zhong_tuo_getn_layout997, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZhongTuoGetnLayout997Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any other root type throws ClassCastException.
        return new ActivityZhongTuoGetnLayout997Binding((RecyclerView) rootView);
    }
}
