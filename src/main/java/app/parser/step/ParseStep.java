/*
 * Next step in the chain; returns the position after whatever it consumed.
 */
package app.parser.step;

import java.util.Deque;

import app.lib.expression.engine.parser.ast.ExpressionToken;

public interface ParseStep {

    public int parseNext(String expr, int pos, Deque<ExpressionToken> stack);
}
