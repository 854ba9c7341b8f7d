package com.brarefen.board.widget.brush;

import android.content.Context;

import ms.bz.bd.c.Pgl.n0;

/**
 * Every method is static and synchronized on the class, so calls into n0 never overlap.
 */
public final class NativeSdk {

    // Forwards the given id to the native SDK.
    public synchronized static void setAppId(String appid) {
        // Holds the class lock like the other methods, so it never overlaps init or getSession.
        n0.ILil(appid);
    }

    // Wraps the native session for the given address, or returns null if none was created.
    public synchronized static NativeSdkSession getSession(String address) {
        // Returns null when n0 creates no session for the address.
        n0.pgla session = n0.I丨L(address);
        if (session != null) {
            // Each call builds a new wrapper, so two calls never return the same object.
            return new NativeSdkSession(session);
        }
        return null;
    }

    // Initializes the native SDK with the given context and configuration.
    public synchronized static boolean init(Context context, NativeSdkConfig config) {
        // Passes config.getConfig() together with a fixed label string and a null final argument.
        return n0.I1I(context, config.getConfig(), "Pglbizssdk_ml", null);
    }
}
