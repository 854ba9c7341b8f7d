/*
 * Shows an eraser settings popup where a radio group picks a size, and reports mode and size to an
 * EraserResultListener when the popup closes. The popup and its binding are built on the first
 * show and reused after that. The checked radio id is kept in a static field, so the choice
 * carries over to every EraserPopup instance and every later show. On dismiss, the checked id
 * becomes a 1-based position among the group's children, and the mode given to the constructor is
 * passed back unchanged with it.
 */
package com.brarefen.board.widget.popup;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.brarefen.board.listener.EraserResultListener;
import com.brarefen.board.R;
import com.brarefen.board.databinding.Dbl01LayoutBoardEraser2Binding;

public class EraserPopup implements PopupWindow.OnDismissListener {

    /**
     * Static, so it outlives this popup; initRadioGroup restores it on the first show, and the
     * change listener keeps it current.
     */
    private static int selectedId = R.id.iv_paint_eraser_1;
    /**
     * The number of the checked option (1 to 3), read when the popup closes.
     */
    private int eraserSize;
    private int eraserMode;
    private PopupWindow popupWindow;
    private Dbl01LayoutBoardEraser2Binding binding;
    private final Context context;
    private EraserResultListener listener;

    public EraserPopup(@NonNull Context context, int eraserMode, EraserResultListener listener) {
        this.context = context;
        this.eraserMode = eraserMode;

        this.listener = listener;
    }

    private void initRadioGroup() {
        // The id is checked before the listener is attached, so restoring the saved id does not
        // pass through the listener.
        binding.rg.check(selectedId);
        binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                selectedId = checkedId;
            }
        });
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show(View anchor, View showAnchor) {
        if (popupWindow == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.dbl_01_layout_board_eraser2, null, false);
            popupWindow = new PopupWindow(binding.getRoot(), WRAP_CONTENT, WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Any click routed through the layout's binding closes the popup, which then reports
            // through onDismiss.
            binding.setOnClickListener(this::onClick);
            popupWindow.setOnDismissListener(this);

            initRadioGroup();
        }
        if (anchor == null) {
            anchor = popupWindow.getContentView();
        }
        int[] anchorLocation = new int[2];
        // Only showAnchor's screen position is used here. The popup drops below anchor, shifted
        // right by showAnchor's screen x less 2dp.
        showAnchor.getLocationOnScreen(anchorLocation);
        popupWindow.showAsDropDown(anchor,
                anchorLocation[0] - SizeUtils.dp2px(2), 0);
    }

    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            // Example: if the checked button is the group's third child, indexOfChild gives 2 and
            // the size is 3.
            eraserSize = binding.rg.indexOfChild(binding.rg.findViewById(selectedId)) + 1;
            listener.onEraserModeChanged(eraserMode);
            listener.onEraserSizeChanged(eraserSize);
        }
    }
}
