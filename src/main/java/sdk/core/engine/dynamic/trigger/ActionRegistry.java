package sdk.core.engine.dynamic.trigger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import trigger.Action;

/**
 * Process-wide static registry of actions by name, filled by the caller (for instance from an
 * ActionProvider's list) before handlers are created.
 */
public class ActionRegistry {

    private static Map<String, Action> actions = new HashMap<>();

    public static Action find(String name) {
        // Returns null for a name nothing registered. The map is static, so registrations last for
        // the whole process.
        return actions.get(name);
    }

    /**
     * A later action with the same name replaces the earlier one; null entries and empty or null
     * lists are ignored.
     */
    public static void registerAll(List<Action> list) {
        if (list != null && list.size() > 0) {
            for (Action action : list) {
                if (action != null) {
                    actions.put(action.getName(), action);
                }
            }
        }
    }
}
