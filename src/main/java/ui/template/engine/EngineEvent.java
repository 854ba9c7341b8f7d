package ui.template.engine;

import sdk.ui.dynamic.template.widget.TouchTarget;

/**
 * What the engine reports to EngineCallback.onNodeAdded: a node and its index.
 */
public class EngineEvent {

    /**
     * Both fields stay at their defaults, index 0 and view null, until the engine calls the
     * setters.
     */
    private int index;
    private TouchTarget view;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setView(TouchTarget view) {
        this.view = view;
    }
}
