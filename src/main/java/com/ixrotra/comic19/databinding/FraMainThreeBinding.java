package com.ixrotra.comic19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fra_main_three, which has no views with IDs and no variables.
 */
public abstract class FraMainThreeBinding extends ViewDataBinding {
  /**
   * The local field count is handed to ViewDataBinding unchanged; this layout's implementation
   * passes 0, because it observes no fields.
   */
  protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
