package com.ixrotra.comic19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_launcher, which has no views with IDs and no variables.
 */
public abstract class ActivityLauncherBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields. The implementation passes 0 because it
   * observes none.
   */
  protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
