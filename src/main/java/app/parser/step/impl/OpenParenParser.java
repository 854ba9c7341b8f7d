/*
 * Pushes a LEFT_PAREN token for a bare '('. CloseParenParser pops the tokens back to it and
 * replaces the group with the tree built from them.
 */
package app.parser.step.impl;

import java.util.Deque;

import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.engine.rules.expression.parser.token.Punctuation;
import app.lib.expression.engine.parser.ast.node.PunctuationNode;
import app.parser.step.ParseStep;

public class OpenParenParser extends AbstractStepParser {

    @Override
    public int parse(String expr, int pos, Deque<ExpressionToken> stack, ParseStep next) {
        if ('(' != charAt(pos, expr)) {
            return next.parseNext(expr, pos, stack);
        }
        stack.push(new PunctuationNode(Punctuation.LEFT_PAREN));

        return ++pos;
    }
}
