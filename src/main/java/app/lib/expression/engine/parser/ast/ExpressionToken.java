package app.lib.expression.engine.parser.ast;

import java.util.Map;

import org.json.JSONObject;

import app.engine.rules.expression.parser.token.Token;

/**
 * A node of the expression tree: an operand, an operator or a punctuation marker on the parse
 * stack.
 */
public interface ExpressionToken {

    /**
     * The contexts map data by key; the nodes read the entry "default_key".
     */
    Object evaluate(Map<String, JSONObject> contexts);

    String toText();

    /**
     * Tells the tree builder whether this is an operand, an operator or a marker.
     */
    Token getType();
}
