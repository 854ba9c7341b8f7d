/*
 * Draws a horizontal round-capped line across the middle of the view, coloured by the highlighter
 * type and as thick as the paint size.
 */
package com.brarefen.board.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brarefen.board.R;

/**
 * Preview of the highlighter: a stroke of the type's colour (types 1..5) and the paint size.
 */
public class PaintPreviewView extends View {
    /**
     * Indexed by type minus 1, so the type must be 1 to 5.
     */
    private static final int[] COLORS = {R.color.dbl_01_highlighter_1, R.color.dbl_01_highlighter_2,
            R.color.dbl_01_highlighter_3, R.color.dbl_01_highlighter_4, R.color.dbl_01_highlighter_5};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int paintType = 1;

    public PaintPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPaintTypeAndSize(int type, int size) {
        paintType = type;
        // setPaintSize also calls invalidate, so a type change redraws the view too.
        setPaintSize(size);
    }

    public void setPaintSize(int size) {
        paint.setStrokeWidth(size);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(ContextCompat.getColor(getContext(), COLORS[paintType - 1]));
        float y = getHeight() / 2f;
        // The line is inset by half the height at each end. For a 300 by 40 view it runs from x 20
        // to x 280 at y 20, so round caps on strokes up to 40 px thick stay inside the view.
        canvas.drawLine(getHeight() / 2f, y, getWidth() - getHeight() / 2f, y, paint);
    }
}
