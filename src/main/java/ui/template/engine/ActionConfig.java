/*
 * Holds one UI event: the touched widget, an integer event type and a JSON payload, plus next and
 * previous links that let events form a chain. The links are independent fields: setNext does not
 * touch the other node's previous link, so a caller building a two-way chain must set both sides.
 * Only the next link has a getter here.
 */
package ui.template.engine;

import org.json.JSONObject;

import sdk.ui.dynamic.template.widget.TouchTarget;

public class ActionConfig {
   private int eventType;
   private TouchTarget widget;

   public ActionConfig getNext() {
      return this.next;
   }

   public void setWidget(TouchTarget widget) {
      this.widget = widget;
   }

   public TouchTarget getWidget() {
      return this.widget;
   }

   public void setEventType(int eventType) {
      this.eventType = eventType;
   }

   public void setEvent(JSONObject event) {
      this.event = event;
   }

   public void setPrevious(ActionConfig previous) {
      this.previous = previous;
   }

   public JSONObject getEvent() {
      return this.event;
   }

   public void setNext(ActionConfig next) {
      this.next = next;
   }

   public int getEventType() {
      return this.eventType;
   }

   @Override
   public String toString() {
      return "UGenEvent{mWidget=" + this.widget + ", mEventType=" + this.eventType + ", mEvent=" + this.event + '}';
   }

   private JSONObject event;

   private ActionConfig next;
   private ActionConfig previous;
}
