/*
 * Logical AND node in the expression tree. Both operand subtrees are evaluated against the same
 * contexts map and converted with ExpressionTreeBuilder.asBoolean.
 */
package app.parser.node;

import java.util.Map;

import org.json.JSONObject;

import app.lib.expression.engine.parser.support.ExpressionTreeBuilder;
import app.lib.expression.engine.parser.token.OperatorType;

public class AndNode extends BinaryOperatorNode {

    public AndNode() {
        super(OperatorType.DOUBLE_AMP);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> contexts) {
        // Java's && short-circuits, so the right subtree is not evaluated when the left converts
        // to false.
        return ExpressionTreeBuilder.asBoolean(this.left.evaluate(contexts), contexts) && ExpressionTreeBuilder.asBoolean(this.right.evaluate(contexts), contexts);
    }

    @Override
    public String toString() {
        return toText();
    }
}
