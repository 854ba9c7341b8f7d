package com.brarefen.board.widget.brush;

/**
 * The configuration I1I.ILil initialises the native SDK with.
 */
public abstract class IL1Iii_2 {
    public abstract String ILil();
}
