/*
 * Reads a single-quoted string literal with no escape handling, so the text runs to the next
 * quote, and pushes the unquoted text as a StringNode.
 */
package app.parser.step.impl;

import java.util.Deque;

import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.expr.function.ProblemAreaException;
import app.lib.expression.engine.parser.ast.node.StringNode;
import app.parser.step.ParseStep;

public class StringParser extends AbstractStepParser {

    @Override
    public int parse(String expr, int pos, Deque<ExpressionToken> stack, ParseStep next) {
        if ('\'' != charAt(pos, expr)) {
            return next.parseNext(expr, pos, stack);
        }
        int start = ++pos;
        int end = expr.length();
        while (pos < end && charAt(pos, expr) != '\'') {
            ++pos;
        }
        //Invalid user coding
        if (charAt(pos, expr) != '\'') {
            // Reached when the input ends before a closing quote. --start points back at the
            // opening quote, so "'abc" is reported as "'abc".
            throw new ProblemAreaException("String expression not surrounded by '", expr.substring(--start));
        }
        //Strip off quotes
        String stringFound = expr.substring(start, pos);
        stack.push(new StringNode(stringFound));

        return ++pos;
    }
}
