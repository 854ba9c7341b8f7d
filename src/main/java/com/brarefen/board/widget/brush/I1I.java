package com.brarefen.board.widget.brush;

import android.content.Context;

import ms.bz.bd.c.Pgl.n0;

/**
 * Every method is static and synchronized on the class, so calls into n0 never overlap.
 */
public final class I1I {

    // Forwards the given id to the native SDK.
    public synchronized static void I1I(String appid) {
        n0.ILil(appid);
    }

    // Wraps the native session for the given address, or returns null if none was created.
    public synchronized static ILil_2 IL1Iii(String address) {
        // Returns null when n0 creates no session for the address.
        n0.pgla session = n0.I丨L(address);
        if (session != null) {
            return new ILil_2(session);
        }
        return null;
    }

    // Initializes the native SDK with the given context and configuration.
    public synchronized static boolean ILil(Context context, IL1Iii_2 config) {
        // Passes config.ILil() together with a fixed label string and a null final argument.
        return n0.I1I(context, config.ILil(), "Pglbizssdk_ml", null);
    }
}
