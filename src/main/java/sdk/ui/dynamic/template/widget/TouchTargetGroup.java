/*
 * Extends the touch target to a view group, keeping its child targets in a list. addChild updates
 * the list and the group's views together, so the list order follows the views. Layout params are
 * built by a GroupHandler: handle takes one attribute at a time, and getLayoutParams returns the
 * result.
 */
package sdk.ui.dynamic.template.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import sdk.core.engine.dynamic.util.DensityUtil;
import sdk.core.engine.dynamic.util.NumberParser;

/**
 * A touch target over a ViewGroup, holding its child targets in the order of their views.
 */
public class TouchTargetGroup<V extends ViewGroup> extends TouchTarget<V> {

    /**
     * The order matches the group's views only while every child is added through addChild.
     */
    private final List<TouchTarget<View>> children = new ArrayList<>();

    public TouchTargetGroup(V view) {
        super(view);
    }

    public List<TouchTarget<View>> getChildren() {
        return children;
    }

    public void addChild(TouchTarget<View> child) {
        addChild(child, -1);
    }

    /**
     * A negative index appends.
     */
    public void addChild(TouchTarget<View> child, int index) {
        // A negative index becomes size() for the list, while addView gets the index unchanged; an
        // index above size() throws IndexOutOfBoundsException from the list before the view is
        // added.
        children.add(index < 0 ? children.size() : index, child);
        view.addView(child.getView(), index);
    }

    /**
     * A new handler for one child's layout params.
     */
    public GroupHandler getHandler() {
        // Each call returns a new handler, so params built for one child never carry over to the
        // next.
        return new GroupHandler();
    }

    /**
     * Builds a child's layout params from its attributes: width and height ("match_parent",
     * "wrap_content" or dp), margin and marginLeft/Top/Right/Bottom in dp; other keys are ignored.
     */
    public static class GroupHandler {

        /**
         * Starts at wrap_content both ways with zero margins, which is what a child with no size
         * or margin attributes gets.
         */
        protected ViewGroup.MarginLayoutParams params =
            new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        public void handle(Context context, String key, String value) {
            // Worked out for every key: "16" at density 2 gives 32, "10.3" at 1.5 gives 15.45,
            // truncated to 15, and non-numeric text gives 0.
            int px = (int) DensityUtil.dp2px(context, NumberParser.parseFloat(value, 0f));
            switch (key) {
                case "width":
                    // For "match_parent" px is 0, so size() must take precedence over px.
                    params.width = size(value, px);
                    break;
                case "height":
                    params.height = size(value, px);
                    break;
                case "margin":
                    // Sets all four sides, so a side-specific margin handled before this one is
                    // overwritten, while one handled after it wins.
                    params.setMargins(px, px, px, px);
                    break;
                case "marginLeft":
                    params.leftMargin = px;
                    break;
                case "marginTop":
                    params.topMargin = px;
                    break;
                case "marginRight":
                    params.rightMargin = px;
                    break;
                case "marginBottom":
                    params.bottomMargin = px;
                    break;
            }
        }

        private static int size(String value, int px) {
            if (TextUtils.equals(value, "match_parent")) {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (TextUtils.equals(value, "wrap_content")) {
                return ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            return px;
        }

        public ViewGroup.LayoutParams getLayoutParams() {
            return params;
        }
    }
}
