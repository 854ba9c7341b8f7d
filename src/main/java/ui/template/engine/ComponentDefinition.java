/*
 * Pairs a component name with a factory for its view; this base createView returns null, so the
 * engine skips such nodes.
 */
package ui.template.engine;

import android.content.Context;

import sdk.ui.dynamic.template.widget.TouchTarget;

public class ComponentDefinition {

    private String name;

    public ComponentDefinition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public TouchTarget createView(Context context) {
        return null;
    }
}
