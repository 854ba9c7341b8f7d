/*
 * A numeric literal node, parsed once in the constructor, that returns the same Number on every
 * evaluation.
 */
package app.lib.expression.engine.parser.ast.node;

import java.util.Map;

import org.json.JSONObject;

import app.engine.rules.expression.parser.token.Token;
import app.engine.rules.expression.parser.token.TokenType;
import app.lib.expression.engine.parser.ast.ExpressionToken;

/**
 * A number literal: a Long without a dot, a Double with one.
 */
public class NumberNode implements ExpressionToken {

    private final Number value;

    public NumberNode(String number) {
        // Example: "3" gives Long 3 and "3.5" gives Double 3.5; text without a dot that Long
        // cannot parse, such as "1e5", throws NumberFormatException.
        this.value = number.indexOf('.') >= 0 ? (Number) Double.valueOf(number) : (Number) Long.valueOf(number);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> contexts) {
        return value;
    }

    @Override
    public String toText() {
        // Prints the parsed value, so "3.50" reads back as "3.5".
        return String.valueOf(value);
    }

    @Override
    public Token getType() {
        return TokenType.NUMBER;
    }
}
