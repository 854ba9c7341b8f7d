/*
 * Turns a JSON template into a tree of TouchTarget views. A TemplateNode parses the JSON, then
 * buildNode or buildChild recurses over its nodes, looks each name up in ComponentRegistry,
 * creates the view, and resolves its value and attributes against templateData through
 * ParamResolver. Each attribute is also fed to the parent group's handler, which yields the
 * child's layout params. The parser, templateData, currentView and the listeners are shared
 * fields, so data must be set before building, and listeners before applyAttributes runs. refresh
 * pushes new data into the last built tree and reapplies its attributes.
 */
package ui.template.engine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import sdk.ui.dynamic.template.util.ParamResolver;
import sdk.ui.dynamic.template.widget.TouchTarget;
import sdk.ui.dynamic.template.widget.TouchTargetGroup;

public class TemplateEngine {

    private Context context;
    private String templateName;
    /**
     * Replaced on each buildView or buildWithData; buildChild and the RecyclerLayout branches read
     * it, so a parse must have happened first.
     */
    private TemplateNode parser;
    private ActionListener actionListener;
    /**
     * Builders overwrite this with every leaf or non-empty group they finish, and the top-level
     * calls then reset it to the root; refresh works on it.
     */
    private TouchTarget<View> currentView;
    private ViewCallback viewCallback;
    /**
     * This field, ignoreMissing and extraData are copied into the BridgeWrapper at the moment
     * setBridge runs.
     */
    private boolean autoBind = true;
    private boolean ignoreMissing = false;
    private JSONObject extraData;
    private DataSource dataSource;
    private EngineCallback engineCallback;
    private TouchListener touchListener;

    /**
     * The values ParamResolver resolves against; set by setDataSource, buildWithData and refresh.
     */
    private JSONObject templateData;

    public TemplateEngine(Context context) {
        this.context = context;
    }

    /**
     * Walks a built tree and re-resolves each view's stored attributes against the current
     * templateData. It feeds every pair to the parent's handler and attaches the engine's three
     * listeners. It then recurses into the children, and only after that sets this view's layout
     * params and calls finish. Children therefore finish before their parent.
     */
    private void applyAttributes(TouchTarget<View> view) {
        if (view == null) {
            return;
        }
        JSONObject data = view.getAttributes();
        Iterator<String> keys = data.keys();
        TouchTargetGroup group = view.getGroup();
        TouchTargetGroup.GroupHandler groupHandler = null;
        if (group != null) {
            groupHandler = group.getHandler();
        }
        while (keys.hasNext()) {
            String key = keys.next();
            // The raw attribute string is resolved again, so after refresh the view gets values
            // from the new data.
            String value = ParamResolver.resolve(data.optString(key), templateData);
            view.put(key, value);
            if (groupHandler != null) {
                groupHandler.handle(context, key, value);
            }
        }
        view.setViewCallback(viewCallback);
        view.setActionListener(actionListener);
        view.setTouchListener(touchListener);
        if (view instanceof TouchTargetGroup) {
            List<TouchTarget<View>> children = ((TouchTargetGroup) view).getChildren();
            if (children != null && children.size() > 0) {
                for (TouchTarget<View> child : children) {
                    applyAttributes(child);
                }
            }
        }
        // The layout params are taken only after every key has gone through handle, so they reflect
        // all attributes of this view.
        if (groupHandler != null) {
            view.setLayoutParams(groupHandler.getLayoutParams());
        }
        view.finish();
    }

    /**
     * Parses with the current templateData and builds through buildNode, which attaches no
     * listeners. Unlike buildWithData, it does not call applyAttributes afterwards.
     */
    public TouchTarget<View> buildView(JSONObject json){
        if (engineCallback != null) {
            engineCallback.onStart();
        }
        parser = new TemplateNode(json, templateData);
        // A bridge set before parsing gets the parsed data here; setBridge covers the opposite
        // order.
        if (actionListener instanceof BridgeWrapper) {
            ((BridgeWrapper) actionListener).setData(parser.getData());
        }
        // The root call passes no group, so the root gets no layout params. This assignment
        // restores the root after recursion has overwritten currentView.
        currentView = buildNode(parser.getRoot(), null);
        if (engineCallback != null) {
            engineCallback.onFinish();
            // The root is null if it is invisible, its name is unregistered, or its definition
            // creates no view.
            if (currentView != null) {
                currentView.setEngineCallback(engineCallback);
            }
        }
        return currentView;
    }

    /**
     * templateData is only replaced for a non-null source, so passing null clears dataSource but
     * keeps the previous data.
     */
    public void setDataSource(String flowId, DataSource source) {
        this.dataSource = source;
        this.templateName = flowId;
        if (source != null) {
            this.templateData = source.getProps();
        }
    }

    /**
     * Builds a subtree with no parent group, so its root gets no layout params and no group.
     */
    public TouchTarget<View> buildFromNode(TemplateNode.TemplateNodeChild node){
        currentView = buildNode(node, null);
        return currentView;
    }

    /**
     * Differs from buildNode: sets the parser's touch target as parent, passes child indices to
     * addChild, and applies the group handler's layout params before building children.
     */
    public TouchTarget<View> buildChild(TemplateNode.TemplateNodeChild node, TouchTarget<View> group) {
        // A hidden node, an unregistered name or a null view all yield null, and callers skip null
        // children.
        if (!TemplateNode.isVisible(node)) {
            return null;
        }
        final String type = node.getName();
        ComponentDefinition definition = ComponentRegistry.find(type);
        if(definition == null) {
            Log.d("UGTemplateEngine", "not found component "+type);
            return null;
        }
        TouchTarget<View> newView = definition.createView(context);
        if(newView == null) {
            return null;
        }
        JSONObject attrs = node.getAttributes();
        newView.setProperties(ParamResolver.resolve(node.getValue(), templateData));
        newView.setType(type);
        newView.setAttributes(attrs);
        newView.setNode(node);
        // The parent is the parser's touch target, not the group argument; the group is set
        // through setGroup below.
        newView.setParent(parser.getTouchTarget());
        newView.setDataSource(dataSource);

        Iterator<String> keys =  attrs.keys();
        TouchTargetGroup.GroupHandler groupHandler = null;

        if (group instanceof TouchTargetGroup) {
            groupHandler = ((TouchTargetGroup) group).getHandler();
            newView.setGroup((TouchTargetGroup) group);
        }

        // Each resolved pair is stored on the view and passed to the parent's handler, so the
        // params read next reflect this view's attributes.
        while (keys.hasNext()) {
            String key = keys.next();
            String value = ParamResolver.resolve(attrs.optString(key), templateData);
            newView.put(key, value);
            if (groupHandler != null) {
                groupHandler.handle(context, key, value);
            }
        }

        // Unlike buildNode, params are applied here before children are built, so empty groups get
        // them too.
        if (groupHandler != null) {
            newView.setLayoutParams(groupHandler.getLayoutParams());
        }

        if (newView instanceof TouchTargetGroup) {
            List<TemplateNode.TemplateNodeChild> children = node.getChildren();
            // A childless group returns early, so currentView is not updated to it.
            if (children == null || children.size() <= 0) {
                // A RecyclerLayout without own children takes its items from the parsed template
                if (TextUtils.equals(newView.getType(), "RecyclerLayout")) {
                    List<TemplateNode.TemplateNodeChild> childNodes = parser.getChildren();
                    if (childNodes != null && childNodes.size() > 0){
                        for (TemplateNode.TemplateNodeChild child: childNodes){
                            // These items are added without an index, whereas declared children
                            // are placed at their own getIndex.
                            TouchTarget<View> childView = buildChild(child, newView);
                            if (childView != null && childView.isValid()) {
                                ((TouchTargetGroup) newView).addChild(childView);
                            }
                        }
                    }
                }
                return newView;
            }
            // Only a warning: a Swiper with 2 children logs this and still adds both.
            if (TextUtils.equals(newView.getType(), "Swiper") && children.size() != 1) {
                Log.e("UGTemplateEngine", "Swiper must be only one widget");
            }
            for (TemplateNode.TemplateNodeChild child: children){
                TouchTarget<View> childView = buildChild(child, newView);
                if (childView != null && childView.isValid()) {
                    ((TouchTargetGroup) newView).addChild(childView, childView.getIndex());
                }
            }
        }

        currentView = newView;
        return newView;
    }
    
    /**
     * Replaces templateData first, because applyAttributes resolves against it. Then it gives
     * every view the new data and reapplies attributes. Finally it reports the root as a
     * node-added event at index 0. With no built tree, bindData and applyAttributes return at
     * once, but the event still fires with a null view.
     */
    public void refresh(JSONObject data) {
        if (engineCallback != null) {
            engineCallback.onRefresh();
        }
        templateData = data;
        bindData(currentView, data);
        applyAttributes(currentView);
        if (engineCallback != null) {
            EngineEvent event = new EngineEvent();
            event.setIndex(0);
            event.setView(currentView);
            engineCallback.onNodeAdded(event);
        }

    }

    /**
     * templateData is set before onStart and parsing so every value resolved during the build uses
     * globalData.
     */
    public TouchTarget<View> buildWithData(JSONObject json, JSONObject globalData, JSONObject localData){
        templateData = globalData;
        if (engineCallback != null) {
            engineCallback.onStart();
        }
        // The parser also receives localData, which buildView never passes.
        parser = new TemplateNode(json, globalData, localData);
        if (actionListener instanceof BridgeWrapper) {
            ((BridgeWrapper) actionListener).setData(parser.getData());
        }
        // Using buildChild gives index-aware insertion and the parser's touch target as parent.
        currentView = buildChild(parser.getRoot(), null);
        if (engineCallback != null) {
            engineCallback.onFinish();
            if (currentView != null) {
                currentView.setEngineCallback(engineCallback);
            }
        }
        // Runs after onFinish. It resolves every attribute a second time and passes each to the
        // handlers again. This is where listeners are attached and finish is called on each view.
        applyAttributes(currentView);
        return currentView;
    }

    public void reset(){

    }

    public void setViewCallback(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    public void setEngineCallback(EngineCallback callback) {
        this.engineCallback = callback;
    }

    /**
     * Every view in the subtree gets the same data object, a group before its children.
     */
    public void bindData(TouchTarget view, JSONObject data) {
        if (view == null) {
            return;
        }
        if (view instanceof TouchTargetGroup) {
            view.setData(data);
            List<TouchTarget<View>> children = ((TouchTargetGroup) view).getChildren();
            if (children != null && children.size() > 0) {
                for (TouchTarget<View> child : children) {
                    bindData(child, data);
                }
            }
        } else {
            view.setData(data);
        }
    }

    /**
     * Re-resolves attributes and layout params only for views that have a group, without attaching
     * listeners or calling finish. A view without a group is skipped, but its children are still
     * visited.
     */
    public void rebindAttributes(TouchTarget view) {
        if (view == null) {
            return;
        }
        TouchTargetGroup group = view.getGroup();
        if (group != null) {
            TouchTargetGroup.GroupHandler groupHandler = group.getHandler();
            Iterator<String> keys = view.getAttributes().keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = ParamResolver.resolve(view.getAttributes().optString(key), templateData);
                view.put(key, value);
                groupHandler.handle(context, key, value);
            }
            view.setLayoutParams(groupHandler.getLayoutParams());
        }
        if (view instanceof TouchTargetGroup) {
            List<TouchTarget<View>> children = ((TouchTargetGroup) view).getChildren();
            if (children != null && children.size() > 0) {
                for (TouchTarget<View> child : children) {
                    rebindAttributes(child);
                }
            }
        }
    }

    /**
     * Layout params from the group handler are applied only to leaf nodes and to groups that have
     * children, because empty groups return early.
     */
    public TouchTarget<View> buildNode(TemplateNode.TemplateNodeChild node, TouchTarget<View> group) {
        if (!TemplateNode.isVisible(node)) {
            return null;
        }
        final String type = node.getName();
        ComponentDefinition definition = ComponentRegistry.find(type);
        if(definition == null) {
            Log.d("UGTemplateEngine", "not found component "+type);
            return null;
        }
        TouchTarget<View> newView = definition.createView(context);
        if(newView == null) {
            return null;
        }
        // The node's value is resolved into the view's properties before its attributes are
        // processed.
        newView.setProperties(ParamResolver.resolve(node.getValue(), templateData));
        newView.setType(type);
        newView.setAttributes(node.getAttributes());
        newView.setNode(node);
        newView.setDataSource(dataSource);

        TouchTargetGroup.GroupHandler groupHandler = null;
        if (group instanceof TouchTargetGroup) {
            // A group passed as anything other than a TouchTargetGroup leaves the child without a
            // group or handler.
            newView.setGroup((TouchTargetGroup) group);
            groupHandler = ((TouchTargetGroup) group).getHandler();
        }
        Iterator<String> keys =  node.getAttributes().keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = ParamResolver.resolve(node.getAttributes().optString(key), templateData);
            newView.put(key, value);
            if (groupHandler != null) {
                groupHandler.handle(context, key, value);
            }
        }

        // Declared children come first; only an empty RecyclerLayout falls back to the parser's
        // top-level children.
        if (newView instanceof TouchTargetGroup) {
            List<TemplateNode.TemplateNodeChild> children = node.getChildren();
            if (children != null && children.size() > 0){
                if (TextUtils.equals(newView.getType(), "Swiper") && children.size() != 1) {
                    Log.e("UGTemplateEngine", "Swiper must be only one widget");
                }
                for (TemplateNode.TemplateNodeChild child: children){
                    // Children are appended in order; a null or invalid child is dropped.
                    TouchTarget<View> childView = buildNode(child, newView);
                    if (childView != null && childView.isValid()) {
                        ((TouchTargetGroup) newView).addChild(childView);
                    }
                }
            } else {
                // A RecyclerLayout without own children takes its items from the parsed template
                if (TextUtils.equals(newView.getType(), "RecyclerLayout")) {
                    List<TemplateNode.TemplateNodeChild> childNodes = parser.getChildren();
                    if (childNodes != null && childNodes.size() > 0){
                        for (TemplateNode.TemplateNodeChild child: childNodes){
                            TouchTarget<View> childView = buildNode(child, newView);
                            if (childView != null && childView.isValid()) {
                                ((TouchTargetGroup) newView).addChild(childView);
                            }
                        }
                    }
                }
                return newView;
            }
        }
        if (groupHandler != null) {
            newView.setLayoutParams(groupHandler.getLayoutParams());
        }
        // Reached only by leaves and non-empty groups, which then become currentView.
        currentView = newView;
        return newView;
    }

    /**
     * Wraps the listener with extraData, autoBind and ignoreMissing as they are now. If a template
     * is already parsed, its data is attached at once. The views only pick up the wrapper the next
     * time applyAttributes runs.
     */
    public void setBridge(ActionListener listener) {
        BridgeWrapper wrapper = new BridgeWrapper(listener);
        wrapper.setExtraData(extraData);
        wrapper.setAutoBind(autoBind);
        wrapper.setIgnoreMissing(ignoreMissing);

        if (parser != null) {
            wrapper.setData(parser.getData());
        }

        this.actionListener = wrapper;
    }
}
