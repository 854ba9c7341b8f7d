package ui.template.engine;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.ui.dynamic.template.util.ParamResolver;
import sdk.ui.dynamic.template.widget.TouchTarget;
import ui.template.render.widget.util.JsonUtils;

/**
 * A parsed template: the root node, whose object is the template itself, and the template's
 * top-level "items". Each node has "name", "value", "attributes", "children" and "visible"; a
 * node whose "visible" resolves to "false" against the data is hidden.
 */
public class TemplateNode {

    private final TemplateNodeChild root;
    private final List<TemplateNodeChild> children;
    private final JSONObject data;
    private TouchTarget<View> touchTarget;

    public TemplateNode(JSONObject json, JSONObject data) {
        this.data = data;
        this.root = new TemplateNodeChild(json, data);
        // The root is built from the whole template. Its "items" are parsed on their own, against
        // the same data.
        this.children = parse(json.optJSONArray("items"), data);
    }

    /**
     * The local data is laid over the global data.
     */
    public TemplateNode(JSONObject json, JSONObject global, JSONObject local) {
        // Global goes in first and local second, so a key in both keeps the local value. For
        // example, global {a:1,b:2} and local {b:3} give {a:1,b:3}.
        this(json, merge(global, local));
    }

    /**
     * Both are copied into a fresh object, so neither argument is changed. A null global or local
     * adds nothing.
     */
    private static JSONObject merge(JSONObject global, JSONObject local) {
        JSONObject data = new JSONObject();
        JsonUtils.merge(global, data);
        JsonUtils.merge(local, data);
        return data;
    }

    private static List<TemplateNodeChild> parse(JSONArray array, JSONObject data) {
        List<TemplateNodeChild> list = new ArrayList<>();
        // A missing array gives an empty list. Entries that are not JSON objects are skipped, so
        // list positions can differ from array indices.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                list.add(new TemplateNodeChild(json, data));
            }
        }
        return list;
    }

    public TemplateNodeChild getRoot() {
        return root;
    }

    /**
     * The template's items, for a RecyclerLayout without children of its own.
     */
    public List<TemplateNodeChild> getChildren() {
        return children;
    }

    public JSONObject getData() {
        return data;
    }

    /**
     * The target the template is built into; none for a template built on its own.
     */
    public TouchTarget<View> getTouchTarget() {
        return touchTarget;
    }

    public static boolean isVisible(TemplateNodeChild node) {
        // A null node counts as hidden.
        return node != null && node.visible;
    }

    public static class TemplateNodeChild {

        private final String name;
        private final String value;
        private final JSONObject attributes;
        private final List<TemplateNodeChild> children;
        private final boolean visible;

        TemplateNodeChild(JSONObject json, JSONObject data) {
            name = json.optString("name");
            value = json.optString("value");
            JSONObject attrs = json.optJSONObject("attributes");
            // A missing "attributes" becomes an empty object, so callers never get null here.
            attributes = attrs != null ? attrs : new JSONObject();
            children = parse(json.optJSONArray("children"), data);
            // Only a resolved value equal to "false" hides the node. Any other result, null
            // included, leaves it visible.
            visible = !"false".equals(ParamResolver.resolve(json.optString("visible"), data));
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public JSONObject getAttributes() {
            return attributes;
        }

        public List<TemplateNodeChild> getChildren() {
            return children;
        }
    }
}
