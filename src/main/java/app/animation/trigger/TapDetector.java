/*
 * Fires its action on a tap. The DOWN point is stored, and any MOVE that strays 15 px or more on
 * either axis marks the sequence as moved. UP dispatches config only if the sequence is unmarked
 * and still within 15 px of DOWN. CANCEL and a rejected UP clear the mark for the next sequence.
 */
package app.animation.trigger;

import android.content.Context;
import android.view.MotionEvent;

import sdk.ui.dynamic.template.widget.TouchTarget;
import ui.template.engine.ActionConfig;
import ui.template.engine.ActionListener;

public class TapDetector {

    private Context context;
    private ActionConfig config;

    private float downX;
    private float downY;
    private boolean moved;

    public TapDetector(Context context, ActionConfig config) {
        this.context = context;
        this.config = config;
    }

    public boolean onTouch(ActionListener listener, TouchTarget target, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float targetX = event.getX();
                float targetY = event.getY();
                // Distances are raw pixels; for example, DOWN at (100,100) followed by a MOVE at
                // (100,116) marks the sequence.
                if (Math.abs(targetX - downX) >= 15
                    || Math.abs(targetY - downY) >= 15) {
                    moved = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (moved) {
                    moved = false;
                    // A sequence marked during MOVE returns false, while an UP that only lands far
                    // away returns true without dispatching.
                    return false;
                }
                float targetX = event.getX();
                float targetY = event.getY();
                if (Math.abs(targetX - downX) >= 15
                    || Math.abs(targetY - downY) >= 15) {
                    moved = false;
                    break;
                }
                if (listener != null) {
                    listener.dispatch(config, target, target);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
        }
        return true;
    }
}
