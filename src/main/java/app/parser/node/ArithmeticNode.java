package app.parser.node;

import java.util.Map;

import org.json.JSONObject;

import app.lib.expression.engine.parser.token.OperatorType;

/**
 * +, -, * and /: whole numbers stay whole except in a division; + joins anything else as text, and
 * the others give null for a value that is not a number.
 */
public class ArithmeticNode extends BinaryOperatorNode {

    public ArithmeticNode(OperatorType operator) {
        super(operator);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> contexts) {
        Object a = operand(left, contexts);
        Object b = operand(right, contexts);
        if (!(a instanceof Number) || !(b instanceof Number)) {
            return operator == OperatorType.PLUS ? String.valueOf(a) + b : null;
        }
        Number x = (Number) a;
        Number y = (Number) b;
        boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
        switch (operator) {
            case PLUS: return whole ? (Object) (x.longValue() + y.longValue()) : x.doubleValue() + y.doubleValue();
            case MINUS: return whole ? (Object) (x.longValue() - y.longValue()) : x.doubleValue() - y.doubleValue();
            case MULTIPLY: return whole ? (Object) (x.longValue() * y.longValue()) : x.doubleValue() * y.doubleValue();
            default: return x.doubleValue() / y.doubleValue();
        }
    }
}
