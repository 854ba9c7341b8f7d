package com.brarefen.board.widget.brush;

import android.graphics.Paint;

/**
 * The brush's paint, with the colour and size it was configured with.
 */
public class BrushPaint extends Paint {
    /**
     * Plain fields. Setting them does not change the Paint's own colour or stroke width.
     */
    public int color;
    public float size;
}
