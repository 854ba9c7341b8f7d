/*
 * Turns a trigger URL into a config item. It copies the scheme when present, takes the host from
 * the authority or else from the path, and stores every query parameter after resolving it against
 * data. Returns null for an empty URL.
 */
package trigger;

import sdk.ui.dynamic.template.util.ParamResolver;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 将触发器 URL 解析为配置项
 */
public class UrlParser {
    public static ActionConfig.ConfigItem parse(String url, JSONObject data) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ActionConfig.ConfigItem action = new ActionConfig.ConfigItem();
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return null;
        }
        if (!TextUtils.isEmpty(uri.getScheme())) {
            action.setScheme(uri.getScheme());
        }
        String authority = uri.getAuthority();
        // "swipe?direction=up" has no authority, so its path "swipe" becomes the host.
        action.setHost(TextUtils.isEmpty(authority) ? uri.getPath() : authority);
        Map<String, String> params = new HashMap<>();
        Set<String> queryParamNames = uri.getQueryParameterNames();
        if (queryParamNames != null && queryParamNames.size() > 0) {
            for (String p : queryParamNames) {
                // Repeated parameter names keep only the first value that getQueryParameter
                // returns.
                params.put(p, ParamResolver.resolve(uri.getQueryParameter(p), data));
            }
        }
        action.setParams(params);
        return action;
    }
}
