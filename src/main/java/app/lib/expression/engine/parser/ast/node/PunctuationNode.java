/*
 * A '(' or ',' marker that the parser keeps on its stack while reading a call.
 */
package app.lib.expression.engine.parser.ast.node;

import java.util.Map;

import org.json.JSONObject;

import app.engine.rules.expression.parser.token.Punctuation;
import app.engine.rules.expression.parser.token.Token;
import app.lib.expression.engine.parser.ast.ExpressionToken;

/**
 * A '(' or ',' marker on the parse stack; it has no value of its own.
 */
public class PunctuationNode implements ExpressionToken {

    private final Punctuation punctuation;

    public PunctuationNode(Punctuation punctuation) {
        this.punctuation = punctuation;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> contexts) {
        // Not reached from a built tree: ExpressionTreeBuilder.build throws "Unmatched
        // parenthesis" for any token whose type is punctuation.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toText() {
        return punctuation.getText();
    }

    @Override
    public Token getType() {
        // The Punctuation itself is the type, which is what Punctuation.isPunctuation tests in the
        // tree builder.
        return punctuation;
    }
}
