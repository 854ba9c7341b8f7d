package com.brarefen.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the common module. The module holds no binding layouts, so it maps none and returns
 * null or 0 for every lookup, leaving them to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Null tells the caller this mapper owns no layout with that id, so the lookup falls through to
   * the other mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is never a valid layout resource id, so an unknown tag stays unresolved here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
