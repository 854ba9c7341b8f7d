/*
 * Detects a swipe by recording the down position in view-local coordinates and, on up or cancel,
 * converting the movement to dp and checking it against a threshold in the configured direction.
 * When the threshold is reached the listener gets the action name and the configured action items.
 * Direction and distance come from params and are read again on every onEvent call; the
 * constructor's "up" and 0 stay only when params is null.
 */
package sdk.core.engine.dynamic.trigger.handler;

import sdk.ui.dynamic.template.widget.TouchTarget;
import sdk.core.engine.dynamic.util.DensityUtil;
import sdk.core.engine.dynamic.util.NumberParser;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

/**
 * 触发器行为处理器
 */
public class SwipeHandler extends ActionHandler {
    /**
     * View-local positions from getX/getY, unlike the raw coordinates ClickHandler uses.
     */
    private float downX, downY;
    private String direction;
    /**
     * Minimum swipe length in dp; 0 fires on any up or cancel.
     */
    private int distance;

    public SwipeHandler(Context context) {
        super(context);
        distance = 0;
        direction = "up";
    }

    private boolean handleTouch(TouchTarget target, MotionEvent event) {
        float x, y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is measured the same way as a released one.
            case MotionEvent.ACTION_CANCEL:
                x = event.getX();
                y = event.getY();
                // With distance 0 and a listener the action fires without measuring; with no
                // listener it falls through to the measurement.
                if (distance == 0) {
                    if (listener != null) {
                        listener.onAction(target, actionName, action.getActions());
                        return true;
                    }
                }
                int moveX = DensityUtil.pxToDp(context, x - downX);
                int moveY = DensityUtil.pxToDp(context, y - downY);
                int distanceSwipe;
                // Screen y grows downward, so "up" negates moveY, and "left" negates moveX, to
                // make a swipe in the named direction positive. If pxToDp gives -100 for a 200 px
                // upward move, negation yields 100, which fires when distance is 80.
                switch (direction) {
                    case "up":
                        moveY = -moveY;
                        distanceSwipe = moveY;
                        break;
                    case "down":
                        distanceSwipe = moveY;
                        break;
                    case "left":
                        moveX = -moveX;
                        distanceSwipe = moveX;
                        break;
                    case "right":
                        distanceSwipe = moveX;
                        break;
                    default:
                        // Any other direction, including "all", uses the straight-line length: 30
                        // and 40 dp give 50.
                        distanceSwipe = (int) Math.abs(Math.sqrt(Math.pow(moveX, 2) + Math.pow(moveY, 2)));
                        break;
                }
                // A short swipe, or one the other way (negative), reports not handled.
                if (distanceSwipe < distance) {
                    return false;
                }
                if (listener != null) {
                    downX = 0f;
                    downY = 0f;
                    listener.onAction(target, actionName, action.getActions());
                    return true;
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onEvent(Object... event) {
        if (event != null && event.length > 0) {
            if (params != null) {
                // A missing or empty direction becomes "all", which takes the straight-line
                // branch.
                direction = TextUtils.isEmpty(params.get("direction")) ? "all" : params.get("direction");
                distance = NumberParser.parseInt(params.get("distance"), 0);
            }
            MotionEvent e = (MotionEvent) event[0];
            return handleTouch(source, e);
        }
        return false;
    }
}
