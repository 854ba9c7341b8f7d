// Stand-in for the native SDK's entry class (the real one loads a native library that can't be
// had here): it keeps nothing, opens a session object for any address and reports success.
package ms.bz.bd.c.Pgl;

import android.content.Context;

public final class n0 {
    public static void ILil(String appid) {
    }

    public static pgla I丨L(String address) {
        return new pgla();
    }

    public static boolean I1I(Context context, String config, String label, Object extra) {
        return true;
    }

    public static final class pgla {
    }
}
