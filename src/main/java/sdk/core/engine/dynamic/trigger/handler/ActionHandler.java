/*
 * Abstract base for trigger handlers: it holds the context, the touched view, the parsed action
 * config and the listener, and each subclass turns the events passed to onEvent into listener
 * calls. HandlerFactory parses the events JSON into an ActionConfig, looks up the registered
 * Action by its config item's name, asks it for a handler, then sets source and action and calls
 * load. The order matters, because load reads the config set by setAction and copies its name,
 * params and target into fields that subclasses read on each event.
 */
package sdk.core.engine.dynamic.trigger.handler;

import sdk.ui.dynamic.template.widget.TouchTarget;
import trigger.Action;
import trigger.ActionConfig;
import trigger.ActionListener;
import sdk.core.engine.dynamic.trigger.ActionRegistry;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * 触发器行为动作处理器
 */
public abstract class ActionHandler {
    protected String actionName;
    protected String target;
    protected Map<String, String> params;
    protected TouchTarget source;
    protected Context context;
    protected ActionListener listener;
    /**
     * Whole parsed config; subclasses pass its getActions() list to the listener when they fire.
     */
    protected ActionConfig action;
    protected ActionConfig.ConfigItem config;

    public ActionHandler(Context context) {
        this.context = context;
    }

    public void setSource(TouchTarget source) {
        this.source = source;
    }

    /**
     * Copies the config item's params, name and target into fields, so it must run after
     * setAction.
     */
    public void load() {
        config = action.getConfig();
        if (action == null) {
            return;
        }
        config = action.getConfig();
        if (config == null) {
            return;
        }
        // Fields stay null when there is no config, so subclasses must tolerate null params and
        // actionName.
        params = config.getParams();
        actionName = config.getName();
        target = config.getTarget();
    }

    public abstract boolean onEvent(Object... event);

    public String getActionName() {
        return actionName;
    }

    public void setAction(ActionConfig action) {
        this.action = action;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public static class HandlerFactory {
        /**
         * Returns null if target or events is null, parsing yields nothing, there is no config
         * item, or the item's name matches no registered Action.
         */
        public static ActionHandler create(Context context, TouchTarget target, JSONObject events, JSONObject data) {
            if (target == null || events == null) {
                return null;
            }
            ActionConfig actionConfig = ActionConfig.parse(events, data);
            if (actionConfig == null) {
                return null;
            }
            ActionConfig.ConfigItem item = actionConfig.getConfig();
            if (item == null) {
                return null;
            }
            Action definition = ActionRegistry.find(item.getName());
            if (definition == null) {
                return null;
            }
            ActionHandler handler = definition.createHandler(context);
            handler.setSource(target);
            handler.setAction(actionConfig);
            // Runs last, so the fields are filled before the first onEvent call.
            handler.load();
            return handler;
        }
    }
}
