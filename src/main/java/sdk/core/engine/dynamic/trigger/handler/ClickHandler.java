/*
 * Recognises a click from a touch sequence in screen (raw) coordinates. A move of 15 px or more on
 * either axis marks the gesture as moved, and the next up then reports nothing. Otherwise an up
 * within 15 px of the down point calls the listener with the action name and the configured action
 * items.
 */
package sdk.core.engine.dynamic.trigger.handler;

import sdk.ui.dynamic.template.widget.TouchTarget;

import android.content.Context;
import android.view.MotionEvent;

/**
 * 触发器行为处理器
 */
public class ClickHandler extends ActionHandler {
    /**
     * Down position, reset to 0 after a reported click or a moved gesture.
     */
    private float downX;
    private float downY;
    /**
     * Set during a move, cleared on up or cancel.
     */
    private boolean moved;

    public ClickHandler(Context context) {
        super(context);
    }

    public boolean handleTouch(TouchTarget target, MotionEvent event) {
        float x, y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getRawX();
                y = event.getRawY();
                // 移动超过 15 像素视为滑动，不再触发点击
                if (Math.abs(x - downX) >= 15f || Math.abs(y - downY) >= 15f) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    moved = false;
                    downX = 0f;
                    downY = 0f;
                    return false;
                }
                x = event.getRawX();
                y = event.getRawY();
                // Down at (100,100) and up at (110,114) gives 10 and 14, both under 15, so the
                // click fires; up at (100,115) does not.
                if (Math.abs(x - downX) < 15f && Math.abs(y - downY) < 15f) {
                    if (listener != null) {
                        listener.onAction(target, actionName, action.getActions());
                        downX = 0f;
                        downY = 0f;
                        return true;
                    }
                } else {
                    moved = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
        }
        // Down, move and unmatched up events are still reported as handled.
        return true;
    }

    @Override
    public boolean onEvent(Object... event) {
        if (event != null && event.length > 0) {
            // The first argument must be a MotionEvent, or the cast throws.
            MotionEvent e = (MotionEvent) event[0];
            return handleTouch(source, e);
        }
        return false;
    }
}
