/*
 * Binding base for a pop-up layout that holds its two TextViews. The subclass looks each one up by
 * id in the root and passes it here, and the fields are final, so they are never reassigned.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of close_security_limit_pop_layout, in the form the data-binding compiler generates.
 */
public abstract class CloseSecurityLimitPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView stvstartlimit;

  @NonNull
  public final TextView tvdismss;

  protected CloseSecurityLimitPopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView stvstartlimit, TextView tvdismss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvstartlimit = stvstartlimit;
    this.tvdismss = tvdismss;
  }
}
