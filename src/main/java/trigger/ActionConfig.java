package trigger;

import java.util.Map;

/**
 * A trigger's parsed actions.
 */
public class ActionConfig {

    /**
     * One action from a trigger URL: its scheme, its host (the action's name) and its params.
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
    }
}
