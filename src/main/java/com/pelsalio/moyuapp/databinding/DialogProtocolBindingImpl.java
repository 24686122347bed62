/*
 * Concrete binding for the protocol dialog that forwards only the component and root, with 0 as
 * the local field count.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogProtocolBindingImpl extends DialogProtocolBinding {
  public DialogProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
  }
}
