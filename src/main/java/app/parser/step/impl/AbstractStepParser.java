/*
 * Base class for chained parse steps. Each parse either consumes input at pos, pushes a token and
 * returns the new position, or passes the work on to next.
 */
package app.parser.step.impl;

import java.util.Deque;

import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.lib.expression.engine.parser.support.CharClassifier;
import app.parser.step.ParseStep;

public abstract class AbstractStepParser {

    public abstract int parse(String expr, int pos, Deque<ExpressionToken> stack, ParseStep next);

    protected int skipWhitespace(int pos, String expr) {
        while (CharClassifier.isWhitespace(charAt(pos, expr))) {
            pos++;
        }
        return pos;
    }

    protected char charAt(int pos, String expr) {
        // Past the end this returns a fixed sentinel character instead of throwing, so lookahead
        // such as pos + 1 needs no bounds check.
        return pos >= expr.length() ? (char) 26 : expr.charAt(pos);
    }

    /**
     * Returns the index just past the run of letters and digits starting at pos. If there is no
     * such run, it returns pos itself.
     */
    protected int getIdentifier(int pos, String expr) {
        int add = 0;
        char singleChar = charAt(pos + add, expr);
        while (CharClassifier.isLetter(singleChar) || CharClassifier.isDigit(singleChar)) {
            ++add;
            singleChar = charAt(pos + add, expr);
        }
        return pos + add;
    }

}
