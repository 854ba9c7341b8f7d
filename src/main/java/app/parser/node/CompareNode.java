/*
 * The comparison node for all six relational operators.
 */
package app.parser.node;

import java.util.Map;

import org.json.JSONObject;

import app.lib.expression.engine.parser.token.OperatorType;

/**
 * ==, !=, <, <=, > and >=: two numbers compare by value, anything else by its text; an ordering
 * with null on either side is false.
 */
public class CompareNode extends BinaryOperatorNode {

    public CompareNode(OperatorType operator) {
        super(operator);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> contexts) {
        Object a = operand(left, contexts);
        Object b = operand(right, contexts);
        // null == null is true, null == 1 is false, and null < 1 is false.
        if (a == null || b == null) {
            switch (operator) {
                case EQUAL: return a == b;
                case NOT_EQUAL: return a != b;
                default: return false;
            }
        }
        // Long 1 equals Double 1.0 here. A number against text compares as text, so 10 < "9" is
        // true because "10" sorts before "9"; true == "true" also holds.
        int order = a instanceof Number && b instanceof Number
                ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
                : String.valueOf(a).compareTo(String.valueOf(b));
        switch (operator) {
            case EQUAL: return order == 0;
            case NOT_EQUAL: return order != 0;
            case LESS: return order < 0;
            case LESS_EQUAL: return order <= 0;
            case GREATER: return order > 0;
            // Covers GREATER_EQUAL, the last operator the builder sends here.
            default: return order >= 0;
        }
    }
}
