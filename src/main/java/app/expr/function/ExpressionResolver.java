/*
 * Adapts ExpressionParser to the EvaluatorFactory interface. The create method parses the
 * expression once into a Resolver. Each evaluate call then runs the parsed tree on one JSON
 * record, passes function calls through FunctionRegistry and turns non-string results into
 * strings.
 */
package app.expr.function;

import app.expr.parse.ExpressionParser;
import app.expr.parse.MethodResult;
import app.expr.resolve.api.EvaluatorFactory;

import org.json.JSONObject;

public class ExpressionResolver implements EvaluatorFactory {
    /**
     * 根据表达式，创建表达式解析器
     * @param expression 表达式
     */
    @Override
    public EvaluatorFactory.Evaluator create(String expression) {
        return Resolver.create(expression);
    }

    /**
     * 表达式解析器
     */
    static class Resolver implements EvaluatorFactory.Evaluator {

        private String source;
        private ExpressionParser parsedTree;

        public static Resolver create(String expression) {
            return new Resolver(expression);
        }

        private Resolver(String expression) {
            this.source = expression;
            // Parsing happens eagerly here, so a malformed expression throws
            // ExpressionParseException from create rather than from evaluate.
            this.parsedTree = ExpressionParser.parse(expression);
        }

        /**
         * 根据一条数据，推断表达式的值，返回一个字符串
         * @param data 数据
         * @return 表达式返回一个字符串
         */
        @Override
        public Object evaluate(JSONObject data) {
            if (parsedTree == null) { //如果表达式解析树为空，返回源表达式本身
                return this.source;
            } else {
                Object result = parsedTree.evaluate(data); //解析表达式
                if (result instanceof String) {
                   return result;
                } else if (result instanceof MethodResult) {
                    MethodResult methodResult = (MethodResult)result;
                    // A MethodResult names a function and its arguments and is run with the same
                    // record; an unknown name yields null, which String.valueOf turns into "null".
                    Object resultValue = FunctionRegistry.invoke(methodResult, data);
                    return String.valueOf(resultValue);
                } else {
                    return String.valueOf(result);
                }
            }
        }
    }
}
