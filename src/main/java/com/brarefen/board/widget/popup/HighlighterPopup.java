/*
 * Shows a highlighter settings popup centred horizontally just above an anchor, with five style
 * icons, a size seek bar and a hidden alpha seek bar. The popup is inflated on the first show and
 * reused; each show overwrites the selected style index and refreshes the preview. Size and alpha
 * are stored as their seek bars move, and a style click stores its index and dismisses. onDismiss
 * runs however the popup closes and hands the style index, size and alpha to the listener.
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.brarefen.board.R;
import com.brarefen.board.databinding.Dbl01LayoutBoardHighlighterBinding;
import com.brarefen.board.widget.PaintSeekBarView;

/**
 * 荧光笔
 */
public class HighlighterPopup implements PopupWindow.OnDismissListener {

    /**
     * Style index from 1 to 5, one per highlighter icon.
     */
    private int selectedIndex = 1;
    private int paintSize;
    private int alpha = 100;
    private PopupWindow popupWindow;
    private Dbl01LayoutBoardHighlighterBinding binding;
    private final Context context;
    private HighlighterListener listener;

    public HighlighterPopup(@NonNull Context context, int paintSize, int alpha, HighlighterListener listener) {
        this.context = context;
        this.paintSize = paintSize;
        this.alpha = alpha;
        this.listener = listener;
    }

    private void initSeekBars() {
        binding.psv1.setProgress(paintSize);
        binding.psv1.setListener(new PaintSeekBarView.SeekBarChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                paintSize = progress;
                // Keeps the preview in step with the size while the bar is dragged.
                binding.paintPreview.setPaintSize(paintSize);
            }
        });

        // The bar is hidden, but its listener still updates alpha whenever it reports a change.
        binding.psv2.setVisibility(View.INVISIBLE);
        binding.psv2.setListener(new PaintSeekBarView.SeekBarChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                alpha = progress;
            }
        });
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void onHighlighterClick(View v) {
        // A click on any view other than the five icons keeps the previous index but still
        // dismisses.
        if (v.getId() == R.id.iv_highlighter_01) {
            selectedIndex = 1;
        } else if (v.getId() == R.id.iv_highlighter_02) {
            selectedIndex = 2;
        } else if (v.getId() == R.id.iv_highlighter_03) {
            selectedIndex = 3;
        } else if (v.getId() == R.id.iv_highlighter_04) {
            selectedIndex = 4;
        } else if (v.getId() == R.id.iv_highlighter_05) {
            selectedIndex = 5;
        }
        dismiss();
    }

    public int getContentWidth() {
        // measure(0,0) passes UNSPECIFIED specs, which gives the content's natural size.
        // popupWindow must already exist, so call this only after show.
        popupWindow.getContentView().measure(0,0);
        return popupWindow.getContentView().getMeasuredWidth();
    }

    public int getContentHeight() {
        popupWindow.getContentView().measure(0,0);
        return popupWindow.getContentView().getMeasuredHeight();
    }

    public void show(View anchor, int selectedIndex) {
        // The index passed in replaces any earlier choice; the seek bars are set up on the first
        // show, the preview on each.
        this.selectedIndex = selectedIndex;

        if (popupWindow == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.dbl_01_layout_board_highlighter, null, false);
            popupWindow = new PopupWindow(binding.getRoot(), WRAP_CONTENT, WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            binding.setOnClickListener(this::onHighlighterClick);
            popupWindow.setOnDismissListener(this);

            initSeekBars();
        }
        // Runs on every show, after the first-time setup, so the preview reflects the index just
        // passed in.
        binding.paintPreview.setPaintTypeAndSize(selectedIndex, paintSize);
        if (anchor == null) {
            anchor = popupWindow.getContentView();
        }
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        // Example: a screen width of 1080 and a content width of 400 give x = 340. y is the
        // anchor's top minus the content height, so the popup's bottom edge meets the anchor's
        // top.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, (ScreenUtils.getScreenWidth() - getContentWidth())/2,
                anchorLocation[1] - getContentHeight());
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onHighlighterChanged(selectedIndex, paintSize, alpha);
        }
    }

    public interface HighlighterListener{
        void onHighlighterChanged(int selectedIndex, int paintSize, int alpha);
    }

}
