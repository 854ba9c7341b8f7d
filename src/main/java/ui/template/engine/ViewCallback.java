/*
 * Callback that receives a root touch target; applyAttributes attaches it to each view in the
 * tree.
 */
package ui.template.engine;

import sdk.ui.dynamic.template.widget.TouchTarget;

public interface ViewCallback {

    void onViewReady(TouchTarget root);

}
