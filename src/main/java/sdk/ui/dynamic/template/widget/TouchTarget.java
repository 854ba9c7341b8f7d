package sdk.ui.dynamic.template.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import sdk.core.engine.dynamic.util.DensityUtil;
import sdk.core.engine.dynamic.util.NumberParser;
import ui.template.engine.ActionConfig;
import ui.template.engine.ActionListener;
import ui.template.engine.DataSource;
import ui.template.engine.EngineCallback;
import ui.template.engine.TemplateNode;
import ui.template.engine.TouchListener;
import ui.template.engine.ViewCallback;

/**
 * One node of a built template over an Android view: the node's raw attributes, their resolved
 * values and what the engine hands on. A component subclasses it and overrides put (and
 * setProperties, for the node's value) to apply them to its view. As the listener of the events
 * it dispatches, it runs the next event of a chain once one is done.
 */
public class TouchTarget<V extends View> implements ActionListener.SingleEventListener, ActionListener.EventPayload {

    protected V view;
    protected String type;
    protected String properties;
    protected JSONObject attributes = new JSONObject();
    protected Map<String, String> values = new HashMap<>();
    protected JSONObject dataContext;
    protected TemplateNode.TemplateNodeChild node;
    protected TouchTarget<View> parent;
    protected TouchTargetGroup group;
    protected DataSource dataSource;
    protected ViewCallback viewCallback;
    protected ActionListener actionListener;
    protected EngineCallback engineCallback;
    protected float ripple;
    protected float shine;

    public TouchTarget(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /**
     * The raw attributes, as the template holds them, before resolution.
     */
    public JSONObject getAttributes() {
        return attributes;
    }

    public void setAttributes(JSONObject attributes) {
        this.attributes = attributes;
    }

    public void setData(JSONObject data) {
        this.dataContext = data;
    }

    public JSONObject getDataContext() {
        return dataContext;
    }

    /**
     * Takes one resolved attribute.
     */
    public void put(String key, String value) {
        values.put(key, value);
    }

    /**
     * Takes the node's resolved value.
     */
    public void setProperties(String properties) {
        this.properties = properties;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setNode(TemplateNode.TemplateNodeChild node) {
        this.node = node;
    }

    public void setParent(TouchTarget<View> parent) {
        this.parent = parent;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setGroup(TouchTargetGroup group) {
        this.group = group;
    }

    public TouchTargetGroup getGroup() {
        return group;
    }

    /**
     * Applies the layout params its group's handler built. A view its group already holds keeps
     * the params type the group gave it; the sizes and margins are copied into them.
     */
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Reusing the current params object keeps the subclass the parent expects. A parent such
        // as LinearLayout casts its children's params to its own type.
        ViewGroup.LayoutParams current = view.getLayoutParams();
        // Margins are copied only when both objects carry them.
        if (current instanceof ViewGroup.MarginLayoutParams && params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams from = (ViewGroup.MarginLayoutParams) params;
            ((ViewGroup.MarginLayoutParams) current).setMargins(from.leftMargin, from.topMargin, from.rightMargin, from.bottomMargin);
        }
        // A view not yet in a group has no params, so the handler's params are applied as they
        // are.
        if (current != null) {
            current.width = params.width;
            current.height = params.height;
            params = current;
        }
        // Setting the params again, even the same object, requests a new layout.
        view.setLayoutParams(params);
    }

    public void setViewCallback(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Touches on the view reach the listener; the view still handles them itself.
     */
    public void setTouchListener(final TouchListener listener) {
        // A null listener clears the view's touch listener rather than wrapping null.
        view.setOnTouchListener(listener == null ? null : (v, event) -> {
            listener.onViewTouch(this, event);
            return false;
        });
    }

    public void setEngineCallback(EngineCallback engineCallback) {
        this.engineCallback = engineCallback;
    }

    /**
     * Called once every attribute is applied, children first.
     */
    public void finish() {
        if (viewCallback != null) {
            viewCallback.onViewReady(this);
        }
    }

    public boolean isValid() {
        return view != null;
    }

    /**
     * The position among its group's children, -1 before it is added.
     */
    public int getIndex() {
        // Also -1 when the group's list does not hold this target.
        return group == null ? -1 : group.getChildren().indexOf(this);
    }

    /**
     * The root of the tree that target belongs to, through the groups it was added to.
     */
    public TouchTarget rootOf(TouchTarget target) {
        // Walks up from the given target, not from this one.
        while (target.getGroup() != null) {
            target = target.getGroup();
        }
        return target;
    }

    /**
     * This target or the first one below it whose resolved "id" attribute is id; null when none.
     */
    public TouchTarget findById(String id) {
        // A null id matches nothing. The search is depth-first in child order, so the first match
        // in that order wins.
        if (id != null && id.equals(values.get("id"))) {
            return this;
        }
        if (this instanceof TouchTargetGroup) {
            for (Object child : ((TouchTargetGroup) this).getChildren()) {
                TouchTarget found = ((TouchTarget) child).findById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * One event is done: the next event of its chain is dispatched.
     */
    @Override
    public void onEvent(ActionConfig event) {
        if (event != null && event.getNext() != null && actionListener != null) {
            // This target is again both listener and payload, so each finished event moves the
            // chain one step, until an event has no next.
            actionListener.dispatch(event.getNext(), this, this);
        }
    }

    // The current values of the animated properties, which start the keyframes.

    public int getBackgroundColorValue() {
        // Any background that is not a plain color, such as a gradient or an image, reads as
        // transparent, so a color animation starts from transparent.
        return view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : Color.TRANSPARENT;
    }

    public float getTranslateXValue() {
        return view.getTranslationX();
    }

    public float getTranslateYValue() {
        return view.getTranslationY();
    }

    public float getScaleXValue() {
        return view.getScaleX();
    }

    public float getScaleYValue() {
        return view.getScaleY();
    }

    public float getRotateXValue() {
        return view.getRotationX();
    }

    public float getRotateYValue() {
        return view.getRotationY();
    }

    public float getRotateZValue() {
        return view.getRotation();
    }

    public float getAlphaValue() {
        return view.getAlpha();
    }

    /**
     * The "borderRadius" attribute (dp) in pixels.
     */
    public float getBorderRadiusValue() {
        // A missing or malformed value counts as 0dp. For example, 8dp at density 2.75 is 22px.
        return DensityUtil.dp2px(view.getContext(), NumberParser.parseFloat(values.get("borderRadius"), 0f));
    }

    /**
     * The progress of a ripple or shine effect (0 to 1), which the effect's holder animates and
     * its draw reads; each change redraws the view.
     */
    public void setRipple(float ripple) {
        this.ripple = ripple;
        // invalidate schedules a redraw and must be called on the view's UI thread.
        view.invalidate();
    }

    public float getRippleValue() {
        return ripple;
    }

    public void setShine(float shine) {
        this.shine = shine;
        view.invalidate();
    }

    public float getShineValue() {
        return shine;
    }
}
