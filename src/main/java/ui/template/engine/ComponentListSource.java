/*
 * Supplies component definitions as a list, the form that ComponentRegistry.registerAll accepts.
 */
package ui.template.engine;

import java.util.List;

public interface ComponentListSource {

    List<ComponentDefinition> getComponents();

}
