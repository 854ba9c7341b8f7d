package com.brarefen.board.widget.brush;

/**
 * The configuration NativeSdk.init initialises the native SDK with.
 */
public abstract class NativeSdkConfig {
    /**
     * Read on every NativeSdk.init call. A null config throws there.
     */
    public abstract String getConfig();
}
