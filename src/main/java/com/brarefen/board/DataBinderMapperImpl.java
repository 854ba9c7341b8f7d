/*
 * The data binding mapper for the board module's five layouts. getDataBinder turns a global layout
 * resource id into a local id from 1 to 5, checks that the root view carries that layout's "_0"
 * tag, and builds the matching binding class. getLayoutId maps such a tag back to its layout
 * resource, and convertBrIdToString names variable ids. All lookup tables are static and filled
 * once.
 */
package com.brarefen.board;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.board.databinding.Dbl01LayoutBoardEraser2BindingImpl;
import com.brarefen.board.databinding.Dbl01LayoutBoardHighlighterBindingImpl;
import com.brarefen.board.databinding.Dbl01LayoutBoardLayerBindingImpl;
import com.brarefen.board.databinding.Dbl01LayoutBoardPaintShapeBindingImpl;
import com.brarefen.board.databinding.Dbl01LayoutBoardToolsTextBindingImpl;

import java.util.HashMap;

/**
 * Maps the board module's layout resources to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout this module does not map.
   */
  private static final int LAYOUT_DBL01LAYOUTBOARDERASER2 = 1;

  private static final int LAYOUT_DBL01LAYOUTBOARDHIGHLIGHTER = 2;

  private static final int LAYOUT_DBL01LAYOUTBOARDLAYER = 3;

  private static final int LAYOUT_DBL01LAYOUTBOARDPAINTSHAPE = 4;

  private static final int LAYOUT_DBL01LAYOUTBOARDTOOLSTEXT = 5;

  /**
   * Keyed by layout resource id, with the local ids above as values.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dbl_01_layout_board_eraser2, LAYOUT_DBL01LAYOUTBOARDERASER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dbl_01_layout_board_highlighter, LAYOUT_DBL01LAYOUTBOARDHIGHLIGHTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dbl_01_layout_board_layer, LAYOUT_DBL01LAYOUTBOARDLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dbl_01_layout_board_paint_shape, LAYOUT_DBL01LAYOUTBOARDPAINTSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dbl_01_layout_board_tools_text, LAYOUT_DBL01LAYOUTBOARDTOOLSTEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dbl_01_layout_board_layer gives 3; a layout not in the table gives 0 and
    // falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the one set on the layout's root view; without it the view cannot be matched to
      // a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DBL01LAYOUTBOARDERASER2: {
          // Only this layout's "_0" tag is accepted; any other tag throws below instead of
          // returning null.
          if ("layout/dbl_01_layout_board_eraser2_0".equals(tag)) {
            return new Dbl01LayoutBoardEraser2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dbl_01_layout_board_eraser2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DBL01LAYOUTBOARDHIGHLIGHTER: {
          if ("layout/dbl_01_layout_board_highlighter_0".equals(tag)) {
            return new Dbl01LayoutBoardHighlighterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dbl_01_layout_board_highlighter is invalid. Received: " + tag);
        }
        case  LAYOUT_DBL01LAYOUTBOARDLAYER: {
          if ("layout/dbl_01_layout_board_layer_0".equals(tag)) {
            return new Dbl01LayoutBoardLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dbl_01_layout_board_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_DBL01LAYOUTBOARDPAINTSHAPE: {
          if ("layout/dbl_01_layout_board_paint_shape_0".equals(tag)) {
            return new Dbl01LayoutBoardPaintShapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dbl_01_layout_board_paint_shape is invalid. Received: " + tag);
        }
        case  LAYOUT_DBL01LAYOUTBOARDTOOLSTEXT: {
          if ("layout/dbl_01_layout_board_tools_text_0".equals(tag)) {
            return new Dbl01LayoutBoardToolsTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dbl_01_layout_board_tools_text is invalid. Received: " + tag);
        }
      }
    }
    // Null for any layout id not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Layout ids not in the table give null here too.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dbl_01_layout_board_eraser2_0" gives R.layout.dbl_01_layout_board_eraser2.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not listed below.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Held in a nested class, so the table is built only when first used.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onCLickListener");
      // Id 2 is the one the eraser binding's setVariable and notifyPropertyChanged use.
      sKeys.put(2, "onClickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each root tag to its layout resource; the keys are the same tags getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dbl_01_layout_board_eraser2_0", R.layout.dbl_01_layout_board_eraser2);
      sKeys.put("layout/dbl_01_layout_board_highlighter_0", R.layout.dbl_01_layout_board_highlighter);
      sKeys.put("layout/dbl_01_layout_board_layer_0", R.layout.dbl_01_layout_board_layer);
      sKeys.put("layout/dbl_01_layout_board_paint_shape_0", R.layout.dbl_01_layout_board_paint_shape);
      sKeys.put("layout/dbl_01_layout_board_tools_text_0", R.layout.dbl_01_layout_board_tools_text);
    }
  }
}
