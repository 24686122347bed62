/*
 * Builds the binding by finding both views in the already inflated root by id, without inflating a
 * new layout.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelsalio.moyuapp.R;

public class SecurityLimitPopLayoutBindingImpl extends SecurityLimitPopLayoutBinding {
  public SecurityLimitPopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A local field count of zero means the binding observes no variables and only holds the two
    // views.
    super(bindingComponent, root, 0, root.findViewById(R.id.stvstartlimit),
        root.findViewById(R.id.tvdismss));
  }
}
