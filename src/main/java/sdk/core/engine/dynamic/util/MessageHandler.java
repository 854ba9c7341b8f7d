/*
 * Forwards each message its looper delivers to one callback, on that looper's thread, so callers
 * need no Handler subclass.
 */
package sdk.core.engine.dynamic.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler that hands each message to its callback.
 */
public class MessageHandler extends Handler {

    private final MessageCallback callback;

    public MessageHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // A callback passed as null makes each message throw NullPointerException here.
        callback.onMessage(msg);
    }

    public interface MessageCallback {
        void onMessage(Message msg);
    }
}
