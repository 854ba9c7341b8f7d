/*
 * Turns a single touch sequence into either a tap action or a slide action. The DOWN event records
 * the start point, and on UP or CANCEL the end point is compared with it. A release within 10 px
 * on both axes fires tapConfig when taps are enabled, and a zero threshold fires config on any
 * release. Otherwise the movement, converted to dp, must reach slideThreshold along
 * slideDirection. Each firing or rejection after a recorded DOWN calls reset, so the next sequence
 * needs a fresh DOWN.
 */
package app.animation.trigger;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import sdk.ui.dynamic.template.widget.TouchTarget;
import sdk.core.engine.dynamic.util.DensityUtil;
import ui.template.engine.ActionConfig;
import ui.template.engine.ActionListener;

public class SlideDetector {

    private Context context;
    private ActionConfig config;
    private ActionConfig tapConfig;

    private int threshold;
    private String direction;
    /**
     * Float.MIN_VALUE marks that no DOWN has been recorded since the last reset.
     */
    private float startX = Float.MIN_VALUE;
    private float startY = Float.MIN_VALUE;
    private boolean tapEnabled;

    public SlideDetector(Context context, ActionConfig config, boolean tapEnabled) {
        this.context = context;
        this.config = config;
        this.tapEnabled = tapEnabled;
        loadConfig();
    }

    public SlideDetector(Context context, ActionConfig config, ActionConfig tapConfig, boolean tapEnabled) {
        this.context = context;
        this.config = config;
        this.tapConfig = tapConfig;
        this.tapEnabled = tapEnabled;
        loadConfig();
    }

    private void loadConfig() {
        if (config == null) return;
        // optInt yields 0 when the key is absent, which selects the fire-on-any-release branch in
        // onTouch.
        this.threshold = config.getEvent().optInt("slideThreshold");
        this.direction = config.getEvent().optString("slideDirection");
    }

    public void reset() {
        startX = Float.MIN_VALUE;
        startY = Float.MIN_VALUE;
    }

    public boolean onTouch(ActionListener listener, TouchTarget actionData, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startX = event.getX();
                startY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getAction() == MotionEvent.ACTION_CANCEL
                    && (startX == Float.MIN_VALUE
                    || startY == Float.MIN_VALUE)) {
                    return false;
                }
                float endX = event.getX();
                float endY = event.getY();
                if (tapEnabled
                    && Math.abs(endX - startX) <= 10
                    && Math.abs(endY - startY) <= 10
                    && listener != null) {
                    reset();
                    listener.dispatch(tapConfig, actionData, actionData);
                    break;
                }
                if (threshold == 0 && listener != null) {
                    reset();
                    listener.dispatch(config, actionData, actionData);
                    break;
                }
                // 移动，判断距离、方向
                int offsetX = DensityUtil.pxToDp(context, endX - startX);
                int offsetY = DensityUtil.pxToDp(context, endY - startY);

                int distance = offsetX;
                if (TextUtils.equals(direction, "up")) {
                    // Screen Y grows downward, so an upward slide gives a negative offsetY, which
                    // is negated here. Moving against the configured direction gives a negative
                    // distance that never reaches a positive threshold.
                    distance = - offsetY;
                } else if (TextUtils.equals(direction, "down")) {
                    distance = offsetY;
                } else if (TextUtils.equals(direction, "left")) {
                    distance = - offsetX;
                } else if (TextUtils.equals(direction, "right")) {
                    distance = offsetX;
                } else {
                    // Any other direction uses the straight-line length; for example, offsets of
                    // 30 and 40 dp give a distance of 50.
                    distance = (int) Math.abs(Math.sqrt(Math.pow(offsetX, 2) + Math.pow(offsetY, 2)));
                }

                // The touch offsets are converted from pixels to dp, so the threshold is in dp.
                if (distance < threshold) {
                    // A short slide is rejected with false, unlike a fired action, which returns
                    // true.
                    reset();
                    return false;
                }

                if (listener != null) {
                    reset();
                    listener.dispatch(config, actionData, actionData);
                } else {
                    reset();
                }
                break;
        }
        return true;
    }
}
