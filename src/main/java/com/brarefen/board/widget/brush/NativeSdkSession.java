package com.brarefen.board.widget.brush;

import ms.bz.bd.c.Pgl.n0;

/**
 * A native SDK session, as NativeSdk.getSession returns it.
 */
public final class NativeSdkSession {
    private final n0.pgla session;

    /**
     * Keeps the session as given, without a null check.
     */
    public NativeSdkSession(n0.pgla session) {
        this.session = session;
    }
}
