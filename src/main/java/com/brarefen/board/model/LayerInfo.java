package com.brarefen.board.model;

/**
 * A layer of the board, as the layer popup lists it.
 */
public class LayerInfo {
    /**
     * Fixed at construction. Changing visibility means a new LayerInfo.
     */
    private final boolean visible;

    public LayerInfo(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
