package trigger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A trigger's parsed actions: from events {"config": url, "actions": [url, ...]}, the config item
 * names the registered action that handles the trigger (with its params) and the action items are
 * what the listener receives. Each URL is read by UrlParser against the data.
 */
public class ActionConfig {

    private ConfigItem config;
    private final List<ConfigItem> actions = new ArrayList<>();

    /**
     * Null for null events; URLs that UrlParser cannot read are left out.
     */
    public static ActionConfig parse(JSONObject events, JSONObject data) {
        if (events == null) {
            return null;
        }
        ActionConfig actionConfig = new ActionConfig();
        // The config is whatever UrlParser returns, so it can be null.
        actionConfig.config = UrlParser.parse(events.optString("config"), data);
        JSONArray array = events.optJSONArray("actions");
        // With no "actions" array the list stays empty, never null.
        for (int i = 0; array != null && i < array.length(); i++) {
            // An item UrlParser cannot read is skipped, so positions in the list need not match
            // those in the array.
            ConfigItem item = UrlParser.parse(array.optString(i), data);
            if (item != null) {
                actionConfig.actions.add(item);
            }
        }
        return actionConfig;
    }

    public ConfigItem getConfig() {
        return config;
    }

    public List<ConfigItem> getActions() {
        return actions;
    }

    /**
     * One action from a trigger URL: its scheme (the target), its host (the action's name) and
     * its params.
     */
    public static class ConfigItem {

        private String scheme;
        private String host;
        private Map<String, String> params;

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public String getName() {
            return host;
        }

        public String getTarget() {
            return scheme;
        }
    }
}
