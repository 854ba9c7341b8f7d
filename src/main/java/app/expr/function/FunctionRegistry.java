/*
 * Maps a function name from an expression to its implementation and runs it on the current record,
 * with null standing for an empty or unknown name.
 */
package app.expr.function;

import android.text.TextUtils;

import org.json.JSONObject;

import app.expr.parse.MethodResult;

/**
 * 函数注册器
 */
public class FunctionRegistry {

    /**
     * 根据函数名返回函数
     * @param name 函数名
     * @return 函数
     */
    public static ExpressionFunction getFunction(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Each lookup creates a new instance, and names match case-sensitively.
        switch (name){
            case "isDigit": return new IsDigitFunction();
            case "translate": return new TranslateFunction();
            case "exist": return new ExistFunction();
            case "find": return new FindFunction();
            default: return null;
        }
    }

    /**
     * 执行一个函数
     * @param data 表达式求值所用的数据
     */
    public static Object invoke(MethodResult result, JSONObject data) {
        if (result == null) {
            return null;
        }
        ExpressionFunction expressionFunction = getFunction(result.getMethodName());
        if (expressionFunction == null) {
            return null;
        }
        // The args array from the parsed call is passed through as is.
        return expressionFunction.execute(data, result.getArgs());
    }
}
