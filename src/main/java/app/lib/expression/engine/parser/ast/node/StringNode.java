/*
 * A string literal node that evaluates to its text without quotes.
 */
package app.lib.expression.engine.parser.ast.node;

import java.util.Map;

import org.json.JSONObject;

import app.engine.rules.expression.parser.token.Token;
import app.engine.rules.expression.parser.token.TokenType;
import app.lib.expression.engine.parser.ast.ExpressionToken;

/**
 * A string literal, held without its quotes.
 */
public class StringNode implements ExpressionToken {

    private final String value;

    public StringNode(String value) {
        this.value = value;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> contexts) {
        // The raw text, with no quotes, is what comparisons and function arguments receive.
        return value;
    }

    @Override
    public String toText() {
        // Adds single quotes for display, so the literal abc prints as 'abc'.
        return "'" + value + "'";
    }

    @Override
    public Token getType() {
        return TokenType.STRING;
    }
}
