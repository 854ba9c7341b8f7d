/*
 * Stack token for an operator symbol read by OperatorParser. It only marks where the operator sits
 * among the parsed tokens and cannot be evaluated itself.
 */
package app.parser.node;

import java.util.Map;

import org.json.JSONObject;

import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.lib.expression.engine.parser.token.OperatorType;
import app.engine.rules.expression.parser.token.Token;

public class TokenNode implements ExpressionToken {
    private final OperatorType token;

    public TokenNode(OperatorType token) {
        this.token = token;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> contexts) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toText() {
        return token.getSymbol();
    }

    @Override
    public String toString() {
        return toText();
    }

    @Override
    public Token getType() {
        // Returning the OperatorType itself lets NumberParser's OperatorType.isOperator check see
        // an operator on top of the stack.
        return this.token;
    }
}
