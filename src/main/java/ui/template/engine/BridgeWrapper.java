/*
 * Stands between the engine and a caller's ActionListener. Both dispatch methods pass their
 * arguments on unchanged when a listener was given. With a null listener they do nothing. The
 * setters store the template's data, its extra data and two flags.
 */
package ui.template.engine;

import org.json.JSONObject;

import sdk.ui.dynamic.template.widget.TouchTarget;
import trigger.ActionConfig.ConfigItem;

/**
 * The engine's action listener: holds the template's data and settings and passes each event
 * on to the caller's listener.
 */
public class BridgeWrapper implements ActionListener {

    /**
     * May be null; each dispatch checks it.
     */
    private final ActionListener listener;
    private JSONObject extraData;
    private JSONObject data;
    private boolean autoBind;
    private boolean ignoreMissing;

    public BridgeWrapper(ActionListener listener) {
        this.listener = listener;
    }

    public void setExtraData(JSONObject extraData) {
        this.extraData = extraData;
    }

    public void setAutoBind(boolean autoBind) {
        this.autoBind = autoBind;
    }

    public void setIgnoreMissing(boolean ignoreMissing) {
        this.ignoreMissing = ignoreMissing;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    @Override
    public void dispatch(ActionConfig event, SingleEventListener eventListener, EventPayload payload) {
        // With no listener the event is dropped with no error.
        if (listener != null) {
            listener.dispatch(event, eventListener, payload);
        }
    }

    @Override
    public void dispatchNamed(TouchTarget widget, String name, ConfigItem item) {
        if (listener != null) {
            listener.dispatchNamed(widget, name, item);
        }
    }
}
