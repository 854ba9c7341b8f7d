/*
 * Wraps the background layer bar's root and its visibility icon, which bind locates by ID.
 */
package com.brarefen.board.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarefen.board.R;

/**
 * View binding for R.layout.dbl_01_layout_board_layer_bg, the background layer bar that
 * dbl_01_layout_board_layer includes.
 */
public final class Dbl01LayoutBoardLayerBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLayerVisibility;

  private Dbl01LayoutBoardLayerBgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLayerVisibility) {
    this.rootView = rootView;
    this.ivLayerVisibility = ivLayerVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dbl01LayoutBoardLayerBgBinding bind(@NonNull View rootView) {
    // The search covers the whole tree under rootView. If the icon is missing, bind throws a
    // NullPointerException naming the absent resource instead of returning a binding.
    ImageView ivLayerVisibility = rootView.findViewById(R.id.iv_layer_visibility);
    if (ivLayerVisibility == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_layer_visibility);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself must be a LinearLayout, or this cast throws a ClassCastException.
    return new Dbl01LayoutBoardLayerBgBinding((LinearLayout) rootView, ivLayerVisibility);
  }
}
