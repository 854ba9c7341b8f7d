/*
 * Runtime exception for a failed parse, naming the failing expression in its message.
 */
package app.expr.function;

/**
 * 表达式解析异常
 */
public class ExpressionParseException extends RuntimeException {
    public ExpressionParseException(String expression, Throwable e) {
        super("Unable to parse expression:" + expression, e);
    }
}
