/*
 * The subtraction node of the expression tree.
 */
package app.parser.node;

import java.util.Map;

import org.json.JSONObject;

import app.lib.expression.engine.parser.token.OperatorType;

/**
 * The minus: whole numbers stay whole; a value that is not a number gives null.
 */
public class ArithmeticNode extends BinaryOperatorNode {

    public ArithmeticNode(OperatorType operator) {
        super(operator);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> contexts) {
        // Both sides are evaluated, with function calls run, before the type check.
        Object a = operand(left, contexts);
        Object b = operand(right, contexts);
        // A numeric string such as "5" is not a Number, so it gives null.
        if (!(a instanceof Number) || !(b instanceof Number)) {
            return null;
        }
        Number x = (Number) a;
        Number y = (Number) b;
        // Example: Long 5 minus Long 2 gives Long 3, while 5 minus Double 2.5 gives Double 2.5;
        // Integer operands count as whole.
        boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
        // Subtracts whatever operator it holds; the builder creates it only for MINUS.
        return whole ? (Object) (x.longValue() - y.longValue()) : x.doubleValue() - y.doubleValue();
    }
}
