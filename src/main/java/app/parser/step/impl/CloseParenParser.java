package app.parser.step.impl;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import app.lib.expression.engine.parser.support.ExpressionTreeBuilder;
import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.engine.rules.expression.parser.token.ExpressionType;
import app.engine.rules.expression.parser.token.Punctuation;
import app.lib.expression.engine.parser.ast.node.FunctionNode;
import app.parser.step.ParseStep;

/**
 * On ')', pops stack entries until the nearest function node or '(' and turns them into a single
 * node.
 */
public class CloseParenParser extends AbstractStepParser {

    @Override
    public int parse(String expr, int pos, Deque<ExpressionToken> stack, ParseStep next) {
        if (')' != charAt(pos, expr)) {
            return next.parseNext(expr, pos, stack);
        }
        LinkedList<ExpressionToken> bindingTarget = new LinkedList<ExpressionToken>();
        ExpressionToken closestToMatching;
        // The stack is popped newest first, so addFirst puts the popped tokens back in source
        // order.
        // A function node that is already closed is an operand, not the opener.
        while ((closestToMatching = stack.pollFirst()) != null && (!(closestToMatching
            .getType() == ExpressionType.METHOD && !((FunctionNode) closestToMatching).isClosed())
            && closestToMatching.getType() != Punctuation.LEFT_PAREN)) {
            bindingTarget.addFirst(closestToMatching);
        }
        // The stack ran empty without finding a '(' or function node, which means this ')' has no
        // opener; the message shows the input up to it.
        if (closestToMatching == null) {
            throw new IllegalArgumentException(expr.substring(0, pos));
        }
        //a function already established(i.e Node functionItem), we need to push on arguments
        if (closestToMatching.getType() == ExpressionType.METHOD) {
            FunctionNode functionItem = (FunctionNode) closestToMatching;
            List<ExpressionToken> arguments = new LinkedList<>();
            LinkedList<ExpressionToken> subExpressions = new LinkedList<>();
            for (ExpressionToken item : bindingTarget) {
                if (item.getType() == Punctuation.COMMA) {
                    arguments.add(ExpressionTreeBuilder.build(subExpressions, expr, pos));
                    subExpressions.clear();
                } else {
                    subExpressions.addLast(item);
                }
            }
            // The last argument has no trailing comma, so it is built here; f() ends with no
            // arguments at all.
            if (!subExpressions.isEmpty()) {
                arguments.add(ExpressionTreeBuilder.build(subExpressions, expr, pos));
            }
            //populate the arguments
            functionItem.setArguments(arguments.toArray(new ExpressionToken[arguments.size()]));
            // The function node, now holding its arguments, goes back on the stack as a single
            // finished operand.
            stack.push(functionItem);
        }
        //simply a bound expression
        else {
            //assemble the linked list of tokens appropriately
            stack.push(ExpressionTreeBuilder.build(bindingTarget, expr, pos));
        }

        return ++pos;
    }
}
