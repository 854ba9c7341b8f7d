package app.animation.trigger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONObject;

import sdk.ui.dynamic.template.util.ParamResolver;
import sdk.ui.dynamic.template.widget.TouchTarget;
import sdk.core.engine.dynamic.util.MessageHandler;
import ui.template.engine.ActionConfig;
import ui.template.engine.ActionListener;

/**
 * Fires the configured action after "interval" milliseconds, and again every interval while
 * "repeat" is true, on the main looper, until stop is called.
 */
public class RepeatingTrigger implements MessageHandler.MessageCallback {

    private Handler handler;
    private Context context;
    private ActionConfig config;
    private ActionListener listener;
    private TouchTarget actionData;

    private boolean repeat;
    private int intervalMs;

    public RepeatingTrigger(Context context, ActionConfig config, TouchTarget actionData) {
        this.handler = new MessageHandler(Looper.getMainLooper(), this);
        this.context = context;
        this.config = config;
        this.actionData = actionData;
    }

    public void start() {
        if (config == null) return;
        JSONObject json = config.getEvent();
        // "interval" defaults to "8000" and may hold a placeholder resolved against the target's
        // value, e.g. 8000 ms when the key is absent.
        String interval = ParamResolver.resolve(json.optString("interval", "8000"), actionData.getDataContext());
        // A value that doesn't parse as an integer leaves the trigger unscheduled, so nothing ever
        // fires.
        try {
            intervalMs = Integer.parseInt(interval);
            repeat = json.optBoolean("repeat");
            handler.sendEmptyMessageDelayed(1001, intervalMs);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the pending message, so nothing fires after the owner is gone.
     */
    public void stop() {
        handler.removeMessages(1001);
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                if (listener != null) {
                    listener.dispatch(config, actionData, actionData);
                }
                // Each delivery posts the next one, so a repeating trigger keeps running until stop.
                if (repeat) {
                    handler.sendEmptyMessageDelayed(1001, intervalMs);
                } else {
                    handler.removeMessages(1001);
                }
                break;
        }
    }
}
