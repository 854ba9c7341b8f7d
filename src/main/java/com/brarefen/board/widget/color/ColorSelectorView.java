/*
 * Adds six fixed colour swatches as children at construction and reports the colour of whichever
 * one is tapped to the current callback.
 */
package com.brarefen.board.widget.color;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A row of colour swatches; a tap on one reports its colour.
 */
public class ColorSelectorView extends LinearLayout {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
    private ColorChangeListener callback;

    public ColorSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each swatch is 32 dp square, but its 4-unit margins are passed to setMargins as raw
        // pixels.
        int size = SizeUtils.dp2px(32);
        for (final int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(4, 4, 4, 4);
            addView(swatch, params);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read at tap time, so it can be set or replaced at any point.
                    // With none set, taps do nothing.
                    if (callback != null) callback.onColorChanged(color);
                }
            });
        }
    }

    public void setCallback(ColorChangeListener callback) {
        // Passing null turns reporting off.
        this.callback = callback;
    }

    public interface ColorChangeListener {
        void onColorChanged(int color);
    }
}
