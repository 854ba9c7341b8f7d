/*
 * Enum with a single METHOD constant; CloseParenParser uses it to recognise function nodes.
 */
package app.engine.rules.expression.parser.token;

public enum ExpressionType implements Token {
    METHOD
}
