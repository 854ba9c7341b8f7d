/*
 * Recognises the start of a function call: a name made of letters and digits followed directly by
 * '('. It pushes an open FunctionNode, which CloseParenParser later pops back to and fills with
 * arguments.
 */
package app.parser.step.impl;

import java.util.Deque;

import app.lib.expression.engine.parser.support.CharClassifier;
import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.lib.expression.engine.parser.ast.node.FunctionNode;
import app.parser.step.ParseStep;

public class FunctionParser extends AbstractStepParser {

    @Override
    public int parse(String expr, int pos, Deque<ExpressionToken> stack, ParseStep next) {
        int prev = pos;
        while (CharClassifier.isLetter(charAt(pos, expr)) || CharClassifier.isDigit(charAt(pos, expr))) {
            ++pos;
        }
        if ('(' != charAt(pos, expr)) {
            // Falls back with the original position, so nothing is consumed. A space between the
            // name and '(' also lands here.
            return next.parseNext(expr, prev, stack);
        }
        String functionName = expr.substring(prev, pos);
        FunctionNode function = new FunctionNode(functionName);
        // a function is also treated like parentheses and pushed on stack
        stack.push(function);
        return ++pos;
    }
}
