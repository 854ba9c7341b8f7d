/*
 * Reads a name that starts with a letter and pushes a KeywordNode when the whole text is a keyword
 * in any case. Otherwise it pushes a VariableNode holding the raw path text.
 */
package app.parser.step.impl;

import java.util.Deque;

import app.lib.expression.engine.parser.support.CharClassifier;
import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.engine.rules.expression.parser.token.Keyword;
import app.parser.node.KeywordNode;
import app.lib.expression.engine.parser.ast.node.VariableNode;
import app.parser.step.ParseStep;

public class PropertyParser extends AbstractStepParser {

    private int parseIdentifier(String expr, int pos, Deque<ExpressionToken> stack) {
        int start = pos;
        while (true) {
            char c = charAt(pos, expr);
            // Dots, brackets, '_' and '-' stay inside the name, so "order.items[0].price" is one
            // token, and "a-b" is also read as a single name rather than a subtraction.
            if (CharClassifier.isLetter(c) || CharClassifier.isDigit(c) || '.' == c || '[' == c || ']' == c || '_'
                    == c || '-' == c) {
                ++pos;
            } else {
                break;
            }
        }

        String propertyOrKeyword = expr.substring(start, pos);
        // Check if we have a keyword, otherwise we use the property parser/resolver
        Keyword keyword = Keyword.fromString(propertyOrKeyword);
        if (keyword != null) {
            stack.push(new KeywordNode(propertyOrKeyword));
        } else {
            stack.push(new VariableNode(propertyOrKeyword));
        }

        return pos;
    }

    @Override
    public int parse(String expr, int pos, Deque<ExpressionToken> stack, ParseStep next) {
        // Only a letter can start a name; a digit, '_' or '[' at pos goes to the next step.
        if (!CharClassifier.isLetter(charAt(pos, expr))) {
            return next.parseNext(expr, pos, stack);
        }
        return parseIdentifier(expr, pos, stack);
    }
}
