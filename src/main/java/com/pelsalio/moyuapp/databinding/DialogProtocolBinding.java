package com.pelsalio.moyuapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_protocol, in the form the data-binding compiler generates. No view in the
 * layout has an id, so it holds the root only.
 */
public abstract class DialogProtocolBinding extends ViewDataBinding {
  protected DialogProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
