/*
 * Contract for sending events: dispatch takes a single event with a callback and payload, and
 * dispatchNamed fires a named config item for a widget. EventPayload declares no methods.
 */
package ui.template.engine;

import trigger.ActionConfig.ConfigItem;
import sdk.ui.dynamic.template.widget.TouchTarget;

public interface ActionListener {
   void dispatch(ActionConfig event, SingleEventListener listener, EventPayload payload);

   void dispatchNamed(TouchTarget widget, String name, ConfigItem item);

   public interface SingleEventListener {
      void onEvent(ActionConfig event);
   }

   public interface EventPayload {
   }
}
