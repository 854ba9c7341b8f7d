/*
 * Runs one configured action once, after a delay read from the action's event JSON. start resolves
 * the "delay" value against the target's data context, parses it as milliseconds and posts message
 * 1001 to a handler on the main looper. onMessage then either plays an animator set on the node
 * named by "nodeId" or hands the action to the listener. setListener must be called before the
 * delay expires, or the non-animation branch does nothing.
 */
package app.animation.trigger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import org.json.JSONObject;

import sdk.ui.dynamic.template.util.ParamResolver;
import sdk.ui.dynamic.template.widget.TouchTarget;
import sdk.core.engine.dynamic.util.MessageHandler;
import ui.template.engine.ActionConfig;
import ui.template.engine.ActionListener;
import ui.template.engine.AnimatorSetParser;
import ui.template.engine.AnimatorSetRunner;

public class DelayedTrigger implements MessageHandler.MessageCallback {

    private Handler handler;
    private Context context;
    private ActionConfig config;
    private ActionListener listener;
    private TouchTarget actionData;

    private int delayMs;

    public DelayedTrigger(Context context, ActionConfig config, TouchTarget actionData) {
        this.handler = new MessageHandler(Looper.getMainLooper(), this);
        this.context = context;
        this.config = config;
        this.actionData = actionData;
    }

    public void start() {
        if (config == null) return;
        JSONObject json = config.getEvent();
        // The raw value may be a parameter reference, so it is resolved against the data context
        // before parsing; for example, a resolved "500" fires about 500 ms later.
        String delay = ParamResolver.resolve(json.optString("delay"), actionData.getDataContext());
        try {
            delayMs = Integer.parseInt(delay);
            handler.sendEmptyMessageDelayed(1001, delayMs);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1001: {
                JSONObject json = config.getEvent();
                String type = json.optString("type");
                if (TextUtils.equals(type, "onAnimation")) {
                    String nodeId = json.optString("nodeId");
                    // The lookup starts from the root of the tree, so nodeId may name any node in
                    // the template, not only one under actionData.
                    TouchTarget target = actionData.rootOf(actionData).findById(nodeId);
                    JSONObject animation = json.optJSONObject("animatorSet");
                    AnimatorSetParser parser = AnimatorSetParser.parseJson(animation, target);
                    AnimatorSetRunner runner = new AnimatorSetRunner(target.getView(), parser);
                    runner.run();
                } else {
                    if (listener != null) {
                        listener.dispatch(config, actionData, actionData);
                    }
                }
                handler.removeMessages(1001);
                break;
            }
        }
    }
}
