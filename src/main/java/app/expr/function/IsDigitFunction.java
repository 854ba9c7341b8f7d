/*
 * Reports whether the first argument's text parses as a double; the record is ignored.
 */
package app.expr.function;

import org.json.JSONObject;

public class IsDigitFunction implements ExpressionFunction {

    @Override
    public Object execute(JSONObject context, Object[] args) {
        return isDigit(context, args);
    }

    public Boolean isDigit(JSONObject context, Object[]  args) {
        if(args == null || args.length <= 0){
            return false;
        }
        try {
            // Double.parseDouble also accepts forms like "1e3" and "-2.5", so those count as
            // digits too.
            Double.parseDouble(String.valueOf(args[0]));
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
