/*
 * Looks up a key in a JSON object given as text and returns a default when the key is absent.
 */
package app.expr.function;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFunction implements ExpressionFunction {

    @Override
    public Object execute(JSONObject data, Object[] args) {
        return find(data, args);
    }

    public String find(JSONObject data, Object[] args){
        // Expects exactly three arguments: JSON text, key and default; any other count yields
        // null.
        if(args == null || args.length != 3) {
            return null;
        }
        String json = String.valueOf(args[0]);
        if(TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject tmpJson = new JSONObject(json);
            String key = String.valueOf(args[1]);
            String defaultValue = String.valueOf(args[2]);
            if(TextUtils.isEmpty(key)) {
                return null;
            }
            // For the args {"a":1}, "a", "x" this returns "1"; with the key "b" it returns "x".
            return tmpJson.optString(key, defaultValue);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
