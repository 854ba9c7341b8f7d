/*
 * A prefix-NOT node, created by the tree builder when it reduces a '!'.
 */
package app.parser.node;

import java.util.Map;

import org.json.JSONObject;

import app.engine.rules.expression.parser.token.Token;
import app.engine.rules.expression.parser.token.TokenType;
import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.lib.expression.engine.parser.support.ExpressionTreeBuilder;

/**
 * Logical NOT of one subtree.
 */
public class NotNode implements ExpressionToken {

    private final ExpressionToken operand;

    public NotNode(ExpressionToken operand) {
        this.operand = operand;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> contexts) {
        // asBoolean runs a function call result first, so !f(x) negates the call's value; null
        // negates to true.
        return !ExpressionTreeBuilder.asBoolean(operand.evaluate(contexts), contexts);
    }

    @Override
    public String toText() {
        // No parentheses are added; a binary operand brings its own from
        // BinaryOperatorNode.toText.
        return "!" + operand.toText();
    }

    @Override
    public Token getType() {
        // The same type as the binary nodes, not an OperatorType, so it counts as an operand.
        return TokenType.OPERATOR_RESULT;
    }
}
