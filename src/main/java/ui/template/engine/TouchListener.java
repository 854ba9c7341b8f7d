/*
 * Callback that receives a touch target with its motion event; applyAttributes hands it to each
 * view.
 */
package ui.template.engine;

import android.view.MotionEvent;

import sdk.ui.dynamic.template.widget.TouchTarget;

public interface TouchListener {

    void onViewTouch(TouchTarget view, MotionEvent event);

}
