/*
 * Shows a centred text entry popup with a colour selector, and dims the host Activity while it is
 * open. The window is built on the first show and reused, so the chosen colour and typed text
 * persist between shows. Confirming with empty text shows a toast and keeps the popup open;
 * otherwise the popup closes and the text and colour go to the listener. The context must be an
 * Activity, because dimming and positioning both cast it.
 */
package com.brarefen.board.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.brarefen.board.R;
import com.brarefen.board.databinding.Dbl01LayoutBoardToolsTextBinding;
import com.brarefen.board.widget.color.ColorSelectorView;
import com.brarefen.common.utils.ToastUtils;

public class TextInputPopup implements PopupWindow.OnDismissListener {

    private PopupWindow popupWindow;
    private final Context context;
    /**
     * Stays black until the selector reports a colour, then keeps the last colour across shows.
     */
    private int textColor = Color.BLACK;
    private TextConfirmListener listener;
    private Dbl01LayoutBoardToolsTextBinding binding;

    public TextInputPopup(@NonNull Context context, TextConfirmListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void initColorSelector() {
        binding.textColorSelector.setCallback(new ColorSelectorView.ColorChangeListener() {
            @Override
            public void onColorChanged(int color) {
                textColor = color;
            }
        });
    }

    /**
     * 背景透明度
     * @param alpha
     */
    public static void setWindowAlpha(Context context, float alpha) {
        // The cast throws ClassCastException when context is not an Activity, so callers must pass
        // one.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void onConfirmClick(View v) {
        // Clicks from other views in the binding do nothing.
        if (v.getId() == R.id.tv_confirm) {
            String text = binding.etContent.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToast(context.getString(R.string.dbl_01_toast_06));
            } else {
                // Dismiss is called before the listener is told, so the popup is already closing
                // when onConfirm runs.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(text, textColor);
                }
            }
        }
    }

    public void show() {
        if (popupWindow == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.dbl_01_layout_board_tools_text, null, false);
            popupWindow = new PopupWindow(binding.getRoot(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.setOnClickListener(this::onConfirmClick);
            popupWindow.setOnDismissListener(this);

            initColorSelector();
        }

        // Dimmed on every show and undone in onDismiss, so every close, by confirm or by touching
        // outside, restores full opacity.
        setWindowAlpha(context, 0.7f);
        // The decor view only supplies a window; Gravity.CENTER with zero offsets centres the
        // popup on screen.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(context, 1f);
    }

    public interface TextConfirmListener {
        void onConfirm(String text, int textColor);
    }

}
