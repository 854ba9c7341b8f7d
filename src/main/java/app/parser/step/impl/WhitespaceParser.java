/*
 * Skips any run of whitespace and always passes the new position to the next step without pushing
 * a token.
 */
package app.parser.step.impl;

import java.util.Deque;

import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.parser.step.ParseStep;

public class WhitespaceParser extends AbstractStepParser {
    @Override
    public int parse(String expr, int pos, Deque<ExpressionToken> stack, ParseStep next) {
        return next.parseNext(expr, skipWhitespace(pos, expr), stack);
    }
}
