package sdk.ui.dynamic.template.util;

import android.util.Log;

import org.json.JSONObject;

import app.expr.function.ExpressionResolver;

/**
 * Resolves a template value against data: a value written as ${expression} gives the
 * expression's result as text; any other value, or one whose expression fails, stays as written.
 */
public class ParamResolver {

    public static String resolve(String value, JSONObject data) {
        // Only a value that is wholly one expression resolves; "a ${b}" is returned as written.
        if (value == null || !value.startsWith("${") || !value.endsWith("}")) {
            return value;
        }
        try {
            // The substring drops the leading "${" and the trailing "}": "${user.name}" evaluates
            // user.name.
            return String.valueOf(new ExpressionResolver().create(value.substring(2, value.length() - 1)).evaluate(data));
        } catch (RuntimeException e) {
            Log.w("ParamResolver", "cannot resolve " + value, e);
            return value;
        }
    }
}
