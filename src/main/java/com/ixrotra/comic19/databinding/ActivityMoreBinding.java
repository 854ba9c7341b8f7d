/*
 * Abstract binding type for activity_more that gives callers its RecyclerView as recycler, while
 * the layout's root stays private to the implementation.
 */
package com.ixrotra.comic19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_more.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
