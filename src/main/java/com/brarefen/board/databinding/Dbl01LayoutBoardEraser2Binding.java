/*
 * An abstract binding for the eraser options layout that exposes the root radio group and holds
 * the click listener variable; the generated subclass applies the listener to the options.
 */
package com.brarefen.board.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dbl_01_layout_board_eraser2: the eraser options; the listener goes to each
 * option.
 */
public abstract class Dbl01LayoutBoardEraser2Binding extends ViewDataBinding {
  /**
   * The layout's root view, slot 0 of the mapped views.
   */
  @NonNull
  public final RadioGroup rg;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected Dbl01LayoutBoardEraser2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rg = rg;
  }

  /**
   * Implemented by the generated subclass, which stores the listener and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
