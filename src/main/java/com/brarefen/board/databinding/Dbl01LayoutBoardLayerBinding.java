package com.brarefen.board.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.dbl_01_layout_board_layer: the layer list, the background layer bar (an
 * included layout) and the add button, which takes the listener.
 */
public abstract class Dbl01LayoutBoardLayerBinding extends ViewDataBinding {
  /**
   * A view binding of the included bar, built by Dbl01LayoutBoardLayerBgBinding.bind from the
   * include's root.
   */
  @NonNull
  public final Dbl01LayoutBoardLayerBgBinding bgLayer;

  @NonNull
  public final RecyclerView rvLayer;

  /**
   * Set only through setOnClickListener. Only the add button receives it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected Dbl01LayoutBoardLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Dbl01LayoutBoardLayerBgBinding bgLayer,
      RecyclerView rvLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLayer = bgLayer;
    this.rvLayer = rvLayer;
  }

  /**
   * Null clears the add button's click handler on the next bind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
