/*
 * Supplies a list of named Action definitions.
 */
package trigger;

import java.util.List;

/**
 * 行为动作提供器
 */
public interface ActionProvider {
    List<Action> getActions();
}
