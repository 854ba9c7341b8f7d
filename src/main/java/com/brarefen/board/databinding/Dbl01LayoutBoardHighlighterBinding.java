/*
 * Exposes the highlighter layout's preview view and its two seek bars, and holds the click
 * listener that the implementing class puts on the five type icons when bindings run. The
 * constructor only stores views that the subclass has already located.
 */
package com.brarefen.board.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarefen.board.widget.PaintPreviewView;
import com.brarefen.board.widget.PaintSeekBarView;

/**
 * Binding for R.layout.dbl_01_layout_board_highlighter: the highlighter types, the preview and the
 * two bars; the listener goes to each type.
 */
public abstract class Dbl01LayoutBoardHighlighterBinding extends ViewDataBinding {
  @NonNull
  public final PaintPreviewView paintPreview;

  @NonNull
  public final PaintSeekBarView psv1;

  @NonNull
  public final PaintSeekBarView psv2;

  /**
   * Changed only through setOnClickListener. The subclass reads it here on each rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected Dbl01LayoutBoardHighlighterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaintPreviewView paintPreview,
      PaintSeekBarView psv1,
      PaintSeekBarView psv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paintPreview = paintPreview;
    this.psv1 = psv1;
    this.psv2 = psv2;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
