/*
 * Exposes the text entry field and the colour selector of the text tool layout, and holds the
 * click listener that the implementing class sets on the layout's text view.
 */
package com.brarefen.board.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarefen.board.widget.color.ColorSelectorView;

/**
 * Binding for R.layout.dbl_01_layout_board_tools_text: the text, the colour selector and the
 * confirm button, which takes the listener.
 */
public abstract class Dbl01LayoutBoardToolsTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ColorSelectorView textColorSelector;

  /**
   * Changed only through setOnClickListener, which also schedules the rebind that applies it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected Dbl01LayoutBoardToolsTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent,
      ColorSelectorView textColorSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.textColorSelector = textColorSelector;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
