/*
 * Fires the action on the main looper after a delay by posting message 1001. onEvent reads "loop"
 * and "duration" (milliseconds, default 5000) from params and posts the first message. onMessage
 * reports the action, then either posts again or removes pending 1001 messages, depending on loop.
 */
package sdk.core.engine.dynamic.trigger.handler;

import sdk.core.engine.dynamic.util.MessageHandler;
import sdk.core.engine.dynamic.util.NumberParser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 触发器行为处理器
 */
public class TimerHandler extends ActionHandler implements MessageHandler.MessageCallback {
    /**
     * As written, a loop of 0 or less re-posts every duration, and any positive value stops after
     * one firing.
     */
    private int duration, loop;
    private Handler handler;

    public TimerHandler(Context context) {
        super(context);
        duration = 5000;
        handler = new MessageHandler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean onEvent(Object... event) {
        if (params != null) {
            loop = NumberParser.parseInt(params.get("loop"), 0);
            duration = NumberParser.parseInt(params.get("duration"), 5000);
        }
        // Each call posts another message, so repeated calls leave several timers pending.
        handler.sendEmptyMessageDelayed(1001, duration);
        return true;
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                listener.onAction(source, actionName, action.getActions());
                if (loop <= 0) {
                    handler.sendEmptyMessageDelayed(1001, duration);
                } else {
                    handler.removeMessages(1001);
                }
                break;
        }
    }
}
