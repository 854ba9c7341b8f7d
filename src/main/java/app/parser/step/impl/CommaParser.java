/*
 * Turns a ',' into a COMMA punctuation token. CloseParenParser later splits a function's collected
 * tokens at these to build each argument.
 */
package app.parser.step.impl;

import java.util.Deque;

import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.engine.rules.expression.parser.token.Punctuation;
import app.lib.expression.engine.parser.ast.node.PunctuationNode;
import app.parser.step.ParseStep;

public class CommaParser extends AbstractStepParser {

    @Override
    public int parse(String expr, int pos, Deque<ExpressionToken> stack, ParseStep next) {
        if (',' != charAt(pos, expr)) {
            return next.parseNext(expr, pos, stack);
        }
        stack.push(new PunctuationNode(Punctuation.COMMA));

        return ++pos;
    }
}
