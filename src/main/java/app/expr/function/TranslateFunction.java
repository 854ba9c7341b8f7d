/*
 * Looks up a localized string in the record's i18n object and falls back to the given default at
 * every missing step.
 */
package app.expr.function;

import android.text.TextUtils;

import org.json.JSONObject;

public class TranslateFunction implements ExpressionFunction {

    @Override
    public Object execute(JSONObject data, Object[] args) {
        if(args == null || args.length != 3){
            return null;
        }
        // The arguments come in this order: key, then locale, then default.
        String defaultValue = String.valueOf(args[2]);
        String locale = String.valueOf(args[1]);
        String key = String.valueOf(args[0]);

        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (data == null) {
            return defaultValue;
        }
        // 使用data下名为i18n的字段进行多语言解析
        JSONObject i18n = data.optJSONObject("i18n");
        if (i18n == null) {
            return defaultValue;
        }
        JSONObject localeMap = i18n.optJSONObject(locale);
        if (localeMap == null) {
            return defaultValue;
        }
        // With i18n {"zh":{"ok":"好"}} and the args "ok", "zh", "OK" this returns "好"; an empty
        // string counts as missing.
        String str = localeMap.optString(key);
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        return str;
    }
}
