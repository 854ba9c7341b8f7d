/*
 * Shallow-merges the top-level keys of one JSONObject into another, with the source's value
 * winning on any shared key; a nested object replaces the one already there rather than being
 * combined with it.
 */
package ui.template.render.widget.util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Copies every key of from into into, replacing values already there.
     */
    public static void merge(JSONObject from, JSONObject into) {
        // A null on either side makes the call a no-op instead of an exception.
        if (from == null || into == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // A failing put is swallowed, so one bad entry does not stop the remaining keys
                // from being copied.
                into.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
