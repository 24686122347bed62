/*
 * Connects the single banner field of a TopItemHolder to the view with id banner under the given
 * root. Construction fails if that view is absent or is not a Banner. unbind nulls the field and
 * the stored target, and it may run only once, since a second call throws.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.to.aboomy.pager2banner.Banner;

public class SweetDynamicItemAdapter$TopItemHolder_ViewBinding implements Unbinder {
    private SweetDynamicItemAdapter.TopItemHolder target;

    @UiThread
    public SweetDynamicItemAdapter$TopItemHolder_ViewBinding(SweetDynamicItemAdapter.TopItemHolder target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SweetDynamicItemAdapter.TopItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
    }
}
