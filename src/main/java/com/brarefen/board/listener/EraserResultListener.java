package com.brarefen.board.listener;

/**
 * What the eraser popup reports when it closes.
 */
public interface EraserResultListener {
    /**
     * Mode and size arrive as separate calls. The interface fixes no order.
     */
    void onEraserModeChanged(int mode);

    void onEraserSizeChanged(int size);
}
