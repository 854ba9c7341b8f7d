package app.expr.function;

import org.json.JSONObject;

/**
 * 表达式函数，表达式中的每个函数都是实现了该接口的类的实例
 */
public interface ExpressionFunction {

    /**
     * 执行函数
     */
    Object execute(JSONObject data, Object[] args);
}
