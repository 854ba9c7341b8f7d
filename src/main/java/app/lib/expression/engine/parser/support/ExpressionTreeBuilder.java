/*
 * Builds one tree from a flat token list with two stacks, operands and pending operators, in the
 * manner of the shunting-yard method. Before an operator is pushed, pending ones of equal or
 * higher precedence are reduced; each reduce pops its operands and pushes the new node, so the
 * operand stack ends with the root. asBoolean is the shared truth rule that NotNode applies to its
 * operand.
 */
package app.lib.expression.engine.parser.support;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.engine.rules.expression.parser.token.Punctuation;
import app.engine.rules.expression.parser.token.Token;
import app.expr.function.FunctionRegistry;
import app.expr.function.ProblemAreaException;
import app.expr.parse.MethodResult;
import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.lib.expression.engine.parser.ast.node.FunctionNode;
import app.lib.expression.engine.parser.token.OperatorType;
import app.parser.node.AndNode;
import app.parser.node.ArithmeticNode;
import app.parser.node.BinaryOperatorNode;
import app.parser.node.CompareNode;
import app.parser.node.NotNode;
import app.parser.node.OrNode;

/**
 * Turns a flat list of operands and operators, in source order, into a tree by operator
 * precedence.
 */
public class ExpressionTreeBuilder {

    public static ExpressionToken build(List<ExpressionToken> tokens, String expr, int pos) {
        // The text attached to every ProblemAreaException: the expression up to pos, clamped to
        // its length.
        String area = expr.substring(0, Math.min(pos, expr.length()));
        Deque<ExpressionToken> operands = new ArrayDeque<>();
        Deque<OperatorType> operators = new ArrayDeque<>();
        // Whether an operand must come next; it flips on each operand and each binary operator,
        // and a '!' leaves it unchanged.
        boolean expectOperand = true;
        for (ExpressionToken token : tokens) {
            Token type = token.getType();
            if (OperatorType.isOperator(type)) {
                OperatorType operator = (OperatorType) type;
                if (operator == OperatorType.NOT) {
                    // '!' is a prefix only, so it may stand only where an operand is expected;
                    // "!!a" passes.
                    if (!expectOperand) {
                        throw new ProblemAreaException("Unexpected operator !", area);
                    }
                } else {
                    if (expectOperand) {
                        // This also rejects a leading '-', since MINUS is binary only.
                        throw new ProblemAreaException("Missing operand before " + operator.getSymbol(), area);
                    }
                    // The >= makes equal precedences group from the left: "a - b - c" reduces a -
                    // b when the second '-' arrives, giving ((a - b) - c). A pending '!'
                    // (precedence 6) is reduced by any binary operator, so "!a == b" becomes ((!a)
                    // == b).
                    while (!operators.isEmpty() && operators.peek().getPrecedence() >= operator.getPrecedence()) {
                        reduce(operands, operators.pop());
                    }
                    expectOperand = true;
                }
                operators.push(operator);
            } else if (Punctuation.isPunctuation(type) || token instanceof FunctionNode && !((FunctionNode) token).isClosed()) {
                throw new ProblemAreaException("Unmatched parenthesis", area);
            } else {
                if (!expectOperand) {
                    throw new ProblemAreaException("Missing operator before " + token.toText(), area);
                }
                operands.push(token);
                expectOperand = false;
            }
        }
        // An empty list, or one that ends in an operator, lands here.
        if (expectOperand) {
            throw new ProblemAreaException("Missing operand", area);
        }
        while (!operators.isEmpty()) {
            reduce(operands, operators.pop());
        }
        // The alternation enforced above leaves exactly one operand after all reduces.
        return operands.pop();
    }

    private static void reduce(Deque<ExpressionToken> operands, OperatorType operator) {
        if (operator == OperatorType.NOT) {
            operands.push(new NotNode(operands.pop()));
            return;
        }
        BinaryOperatorNode node;
        switch (operator) {
            case DOUBLE_AMP: node = new AndNode(); break;
            case DOUBLE_BAR: node = new OrNode(); break;
            case MINUS: node = new ArithmeticNode(operator); break;
            // Every remaining binary operator is a comparison.
            default: node = new CompareNode(operator); break;
        }
        // The right operand is on top of the stack, so it is popped first; swapping these would
        // turn a - b into b - a.
        node.right = operands.pop();
        node.left = operands.pop();
        operands.push(node);
    }

    /**
     * The truth of a value: a function call is run first; null, false, 0, "" and "false" are false.
     */
    public static boolean asBoolean(Object value, Map<String, JSONObject> contexts) {
        if (value instanceof MethodResult) {
            value = FunctionRegistry.invoke((MethodResult) value, contexts.get("default_key"));
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // NaN differs from 0, so it counts as true.
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            // "FALSE" is false too, since the test ignores case.
            return !((String) value).isEmpty() && !"false".equalsIgnoreCase((String) value);
        }
        // Any other object, such as a JSONObject or JSONArray, is true; JSON null is false.
        return value != null && value != JSONObject.NULL;
    }
}
