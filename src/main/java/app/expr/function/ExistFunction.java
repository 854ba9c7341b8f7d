package app.expr.function;

import org.json.JSONObject;

public class ExistFunction implements ExpressionFunction {

    /**
     * True when the first argument has a value: not null, JSON null or empty text.
     */
    @Override
    public Object execute(JSONObject data, Object[] args) {
        // With no arguments, the value counts as absent.
        if (args == null || args.length <= 0) {
            return false;
        }
        Object value = args[0];
        // 0 and false still exist; only null, JSON null and "" fail.
        return value != null && value != JSONObject.NULL && !"".equals(value);
    }
}
