/*
 * A named trigger action; the base createHandler returns null, so an action must override it to
 * supply a handler.
 */
package trigger;

import sdk.core.engine.dynamic.trigger.handler.ActionHandler;

import android.content.Context;

/**
 * 行为动作
 */
public class Action {
    private String name;

    public Action(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ActionHandler createHandler(Context context) {
        return null;
    }
}
