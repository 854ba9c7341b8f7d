package com.brarefen.board.model;

/**
 * A brush: the drawable whose shape it stamps.
 */
public class PaintModel {
    /**
     * A drawable resource id. Nothing here checks that it exists.
     */
    private final int drawableId;

    public PaintModel(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
