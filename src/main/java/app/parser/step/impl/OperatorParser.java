/*
 * Reads a one- or two-character operator symbol and pushes it as a TokenNode. Two-character
 * symbols are tried first, so a longer operator is not split into two shorter ones.
 */
package app.parser.step.impl;

import java.util.Deque;

import app.lib.expression.engine.parser.support.CharClassifier;
import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.lib.expression.engine.parser.token.OperatorType;
import app.parser.node.TokenNode;
import app.parser.step.ParseStep;

public class OperatorParser extends AbstractStepParser {

    @Override
    public int parse(String expr, int pos, Deque<ExpressionToken> stack, ParseStep next) {
        OperatorType operator;
        if (CharClassifier.isOperatorChar(charAt(pos, expr))) {
            // This advances pos; --pos below moves it back when no two-character operator matches.
            String potentialDouble = new String(new char[]{charAt(pos, expr), charAt(++pos, expr)});
            // Example: at pos 4 the lookahead leaves pos at 5. A match returns 6; otherwise --pos
            // restores 4 and a single-character match returns 5.
            if (OperatorType.fromSymbol(potentialDouble) != null) {
                operator = OperatorType.fromSymbol(potentialDouble);
                stack.push(new TokenNode(operator));
                return ++pos;
            }
            String potential = String.valueOf(charAt(--pos, expr));
            // A character that CharClassifier accepts as an operator character but that has no
            // symbol of its own throws here.
            if (OperatorType.fromSymbol(potential) == null) {
                throw new IllegalArgumentException("Unrecognized:" + potential + "examine:" + expr.substring(0, pos));
            }
            operator = OperatorType.fromSymbol(potential);
            stack.push(new TokenNode(operator));
            return ++pos;
        }
        return next.parseNext(expr, pos, stack);
    }
}
