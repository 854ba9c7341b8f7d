/*
 * Leaf node holding the constant for a true, false or null keyword, matched regardless of case.
 * Evaluation ignores the contexts and returns that value.
 */
package app.parser.node;

import java.util.Map;

import org.json.JSONObject;

import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.engine.rules.expression.parser.token.Token;
import app.engine.rules.expression.parser.token.TokenType;

public class KeywordNode implements ExpressionToken {

    private final Object keywordValue;

    public KeywordNode(String keyword) {
        if (keyword.equalsIgnoreCase("true")) {
            this.keywordValue = Boolean.TRUE;
        } else if (keyword.equalsIgnoreCase("false")) {
            this.keywordValue = Boolean.FALSE;
        } else if (keyword.equalsIgnoreCase("null")) {
            this.keywordValue = null;
        } else {
            // Any other word is rejected. PropertyParser only builds this after Keyword.fromString
            // has matched, and both checks ignore case, so every matched spelling is accepted.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public Object evaluate(Map<String, JSONObject> contexts) {
        return keywordValue;
    }

    @Override
    public String toText() {
        // A null value prints as NULL, while booleans print through Boolean.toString, for example
        // true.
        return this.keywordValue != null ? this.keywordValue.toString() : "NULL";
    }

    @Override
    public String toString() {
        return "KeywordNode [keywordValue=" + keywordValue + "]";
    }

    @Override
    public Token getType() {
        return TokenType.CONSTANT;
    }
}
