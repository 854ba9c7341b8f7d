/*
 * Keeps one static name-to-definition map shared by the whole process, which the template engine
 * queries with each node's name while building views.
 */
package ui.template.engine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentRegistry {

    private static Map<String, ComponentDefinition> components = new HashMap<>();

    public static ComponentDefinition find(String name){
        return components.get(name);
    }

    /**
     * A null or empty list does nothing and null entries are skipped; a repeated name replaces the
     * earlier definition.
     */
    public static void registerAll(List<ComponentDefinition> list) {
        if (list != null && list.size() > 0) {
            for (ComponentDefinition definition : list) {
                if (definition != null) {
                    components.put(definition.getName(), definition);
                }
            }
        }
    }
}
