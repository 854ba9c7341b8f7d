/*
 * Reads a numeric literal, optionally signed, with at most one decimal point, and pushes it as a
 * NumberNode. Whether a leading '-' is a sign depends on the token on top of the stack, so this
 * step relies on the tokens pushed so far.
 */
package app.parser.step.impl;

import java.util.Deque;

import app.lib.expression.engine.parser.support.CharClassifier;
import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.lib.expression.engine.parser.ast.node.NumberNode;
import app.lib.expression.engine.parser.token.OperatorType;
import app.engine.rules.expression.parser.token.Punctuation;
import app.parser.step.ParseStep;

public class NumberParser extends AbstractStepParser {

    private boolean isNumberStart(String expr, int pos, Deque<ExpressionToken> stack) {
        if ('-' == charAt(pos, expr)) {
            // A '-' counts as a sign only at the very start or right after an operator, '(' or ',';
            // after an operand it is left to the operator step.
            if (stack.peek() == null || OperatorType.isOperator(stack.peek().getType())
                    || Punctuation.isPunctuation(stack.peek().getType())) {
                // A sign must be followed directly by a digit, so "-x" or "-.5" in sign position
                // throws here instead of reaching the operator step.
                if (!CharClassifier.isDigit(charAt(pos + 1, expr))) {
                    throw new IllegalArgumentException(
                        "Unrecognized - symbol, not a negative number or operator, problem range:"
                                + expr.substring(0, pos));
                }
                return true;
            }
            return false;
        }
        return CharClassifier.isDigit(charAt(pos, expr));
    }

    @Override
    public int parse(String expr, int pos, Deque<ExpressionToken> stack, ParseStep next) {
        if (!isNumberStart(expr, pos, stack)) {
            return next.parseNext(expr, pos, stack);
        }
        boolean seenDot = false;
        int initialPos = pos;
        if (charAt(pos, expr) == '-') {
            ++pos;
        }
        char c;
        // Example: from pos 0 in "-12.5+", the sign and "12.5" are consumed and pos stops at 5. A
        // second '.' ends the loop, so "1.2.3" yields "1.2".
        while (CharClassifier.isDigit(c = charAt(pos, expr)) || !seenDot && c == '.') {
            ++pos;
            if (c != '.') {
                continue;
            }
            seenDot = true;
        }
        // A trailing dot, as in "3.", is rejected.
        if (charAt(pos - 1, expr) == '.') {
            throw new IllegalArgumentException(
                "Illegal negative number format, problem interval:" + expr.substring(initialPos, pos));
        }
        String number = expr.substring(initialPos, pos);
        stack.push(new NumberNode(number));

        // No increment here, because the loop already stopped on the first character after the
        // number.
        return pos;
    }
}
