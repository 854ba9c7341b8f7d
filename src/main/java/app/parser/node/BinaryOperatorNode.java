package app.parser.node;

import java.util.Map;

import org.json.JSONObject;

import app.engine.rules.expression.parser.token.Token;
import app.engine.rules.expression.parser.token.TokenType;
import app.expr.function.FunctionRegistry;
import app.expr.parse.MethodResult;
import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.lib.expression.engine.parser.token.OperatorType;

/**
 * An operator with its two subtrees, set by the tree builder.
 */
public abstract class BinaryOperatorNode implements ExpressionToken {

    protected final OperatorType operator;
    /**
     * Both sides must be set before evaluate or toText is called.
     */
    public ExpressionToken left;
    public ExpressionToken right;

    public BinaryOperatorNode(OperatorType operator) {
        this.operator = operator;
    }

    /**
     * The value of a subtree, a function call already run; JSON null counts as null.
     */
    protected static Object operand(ExpressionToken token, Map<String, JSONObject> contexts) {
        Object value = token.evaluate(contexts);
        if (value instanceof MethodResult) {
            // The function receives the data stored under "default_key".
            value = FunctionRegistry.invoke((MethodResult) value, contexts.get("default_key"));
        }
        return value == JSONObject.NULL ? null : value;
    }

    @Override
    public String toText() {
        // Always parenthesized: a - b - c prints as ((a - b) - c).
        return "(" + left.toText() + " " + operator.getSymbol() + " " + right.toText() + ")";
    }

    @Override
    public Token getType() {
        // Not an operator type: a finished subtree is an operand, so a '-' after it is a minus.
        return TokenType.OPERATOR_RESULT;
    }
}
