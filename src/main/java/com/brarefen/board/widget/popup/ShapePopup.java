/*
 * Shows a shape picker popup with six tool icons, marks the current shape and reports the one
 * tapped. Shapes are passed around as the integer codes listed beside the shape field. Both the
 * highlight and the click mapping use these codes, so the two must change together. The window is
 * inflated once and reused; each show sets the current shape and listener, redraws the highlight
 * and places the popup with its bottom at the anchor's top. A tap stores the new code, tells the
 * listener and dismisses.
 */
package com.brarefen.board.widget.popup;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.brarefen.board.R;
import com.brarefen.board.databinding.Dbl01LayoutBoardPaintShapeBinding;

public class ShapePopup {

    private PopupWindow popupWindow;
    private Context context;
    private ShapeSelectListener listener;
    private Dbl01LayoutBoardPaintShapeBinding binding;

    // 形状编号: 123 曲线, 126 直线, 125 圆, 124 矩形, 129 三角形, 128 多边形
    private int shape;

    public ShapePopup(Context context) {
        this.context = context;
    }

    private void highlightSelected() {
        // Each code selects one of the icons listed above; the others are cleared first.
        for (View icon : new View[]{binding.ivPaintCurve, binding.ivPaintLine, binding.ivPaintRound,
                binding.iVPaintRect, binding.ivPaintTriangle, binding.ivPaintPolygon}) {
            // Clearing all backgrounds first leaves exactly one icon marked, or none when the code
            // matches no branch.
            icon.setBackground(null);
        }
        if (shape == 123) {
            binding.ivPaintCurve.setBackgroundResource(R.mipmap.dbl_01_icon_paint_selected);
        } else if (shape == 126) {
            binding.ivPaintLine.setBackgroundResource(R.mipmap.dbl_01_icon_paint_selected);
        } else if (shape == 125) {
            binding.ivPaintRound.setBackgroundResource(R.mipmap.dbl_01_icon_paint_selected);
        } else if (shape == 124) {
            binding.iVPaintRect.setBackgroundResource(R.mipmap.dbl_01_icon_paint_selected);
        } else if (shape == 129) {
            binding.ivPaintTriangle.setBackgroundResource(R.mipmap.dbl_01_icon_paint_selected);
        } else if (shape == 128) {
            binding.ivPaintPolygon.setBackgroundResource(R.mipmap.dbl_01_icon_paint_selected);
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Needs show to have run first; measure(0,0) asks for the content's unconstrained size.
     */
    public int getContentHeight() {
        popupWindow.getContentView().measure(0,0);
        return popupWindow.getContentView().getMeasuredHeight();
    }

    public void show(View anchor, int selectedShape, ShapeSelectListener listener) {
        // With no context nothing is built or shown.
        if (context == null) return;

        this.shape = selectedShape;
        // The listener is supplied on each show and replaces any earlier one.
        this.listener = listener;

        if (popupWindow == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.dbl_01_layout_board_paint_shape, null, false);
            popupWindow = new PopupWindow(binding.getRoot(), WRAP_CONTENT, WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            binding.setOnCLickListener(this::onClickCallback);
        }
        // Runs on every show, so a reused window reflects the code just passed in.
        highlightSelected();
        if (anchor == null) {
            anchor = popupWindow.getContentView();
        }
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        // The left edge lines up with the anchor's left. y is the anchor's top minus the content
        // height, so the popup sits directly above the anchor.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLocation[0],
                anchorLocation[1] - getContentHeight());
    }

    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_paint_curve) {
            shape = 123;
        } else if (v.getId() == R.id.iv_paint_line) {
            shape = 126;
        } else if (v.getId() == R.id.iv_paint_round) {
            shape = 125;
        } else if (v.getId() == R.id.iV_paint_rect) {
            shape = 124;
        } else if (v.getId() == R.id.iv_paint_triangle) {
            shape = 129;
        } else if (v.getId() == R.id.iv_paint_polygon) {
            shape = 128;
        }
        // A click from a view not in the list keeps the previous code and still reports it before
        // dismissing.
        if (listener != null) {
            listener.onShapeSelected(shape);
        }
        dismiss();
    }

    public interface ShapeSelectListener {
        void onShapeSelected(int selectedShape);
    }


}
