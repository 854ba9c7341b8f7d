package com.brarefen.board.widget.brush;

import ms.bz.bd.c.Pgl.n0;

/**
 * A native SDK session, as I1I.IL1Iii returns it.
 */
public final class ILil_2 {
    private final n0.pgla session;

    public ILil_2(n0.pgla session) {
        this.session = session;
    }
}
