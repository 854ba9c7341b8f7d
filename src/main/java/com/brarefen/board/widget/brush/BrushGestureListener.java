/*
 * Stamps a brush bitmap along the finger's path onto a canvas supplied by the caller, then
 * invalidates the given view. onDown records the start point, and each onScroll fills the gap from
 * that point to the new one.
 */
package com.brarefen.board.widget.brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the brush on the canvas as a finger moves: the brush bitmap is stamped every spacing
 * pixels from the last point to the new one, then the view is redrawn.
 */
public class BrushGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final View view;
    private final Canvas canvas;
    private Bitmap brush;
    private int spacing;
    private BrushPaint paint;
    private float lastX;
    private float lastY;

    public BrushGestureListener(View view, Canvas canvas) {
        this.view = view;
        this.canvas = canvas;
    }

    public void setBrush(Bitmap brush, int spacing, BrushPaint paint) {
        this.brush = brush;
        this.spacing = spacing;
        this.paint = paint;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // If setBrush has not been called yet, nothing is drawn and the event is not consumed.
        if (brush == null) return false;
        float x = e2.getX();
        float y = e2.getY();
        float dx = x - lastX;
        float dy = y - lastY;
        // spacing must be above zero. Example: spacing 10 and a 25 px move give 2 steps, stamped
        // 12.5 and 25 px along the segment, so stamps can land farther apart than spacing.
        int steps = (int) (Math.hypot(dx, dy) / spacing);
        float half = brush.getWidth() / 2f;
        for (int i = 1; i <= steps; i++) {
            canvas.drawBitmap(brush, lastX + dx * i / steps - half, lastY + dy * i / steps - half, paint);
        }
        // A move shorter than spacing draws nothing and keeps the old point, so small moves add up
        // until one step fits.
        if (steps > 0) {
            lastX = x;
            lastY = y;
            view.invalidate();
        }
        return true;
    }
}
