/*
 * Bundle of inputs for rendering: JSON props, an Android Context, extra JSON and a map of named
 * parameters. Each field is set and read on its own, with no checks or defaults, so any field not
 * set stays null.
 */
package ui.template.engine;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class DataSource {
   public void setParams(Map<String, Object> params) {
      this.params = params;
   }

   public JSONObject getProps() {
      return this.props;
   }

   public void setContext(Context context) {
      this.context = context;
   }

   public Map<String, Object> getParams() {
      return this.params;
   }

   public void setExtra(JSONObject extra) {
      this.extra = extra;
   }

   public Context getContext() {
      return this.context;
   }

   public void setProps(JSONObject props) {
      this.props = props;
   }

   private JSONObject props;
   private Context context;
   private JSONObject extra;
   private Map<String, Object> params;
}
