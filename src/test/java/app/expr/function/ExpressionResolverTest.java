/*
 * Checks ExpressionResolver against one fixed JSON document: dotted and indexed paths, the
 * functions isDigit, exist, find and translate, boolean and comparison operators, precedence, and
 * how unary minus is told apart from subtraction. Every result comes back as a string, including
 * "null", "true" and numbers. Malformed input must raise ExpressionParseException with the
 * offending expression in its message.
 */
package app.expr.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.Test;

public class ExpressionResolverTest {

    private final JSONObject data;

    public ExpressionResolverTest() throws Exception {
        // Holds a number and a string under the same field of an array, a numeric string, two
        // booleans, and a translation table keyed by language and then by key.
        data = new JSONObject("{\"a\":{\"b\":[{\"c\":5},{\"c\":'x'}],\"n\":'12'},\"t\":true,\"f\":false,\"i18n\":{\"fr\":{\"hello\":'bonjour'}}}");
    }

    /**
     * Builds a new resolver for every evaluation, so no parse state carries over between
     * assertions.
     */
    private Object eval(String expression) {
        return new ExpressionResolver().create(expression).evaluate(data);
    }

    @Test
    public void evaluatesExpressionsOverData() {
        assertEquals("5", eval("a.b[0].c"));
        assertEquals("x", eval("a.b[1].c"));
        // A missing path does not throw; it evaluates to the string "null", which also compares
        // equal to the literal null.
        assertEquals("null", eval("a.missing.c"));
        assertEquals("true", eval("isDigit(a.n)"));
        assertEquals("false", eval("isDigit(a.b[1].c)"));
        assertEquals("true", eval("a.b[0].c >= 5 && t"));
        assertEquals("true", eval("f || a.b[1].c == 'x'"));
        assertEquals("false", eval("!t"));
        assertEquals("true", eval("a.missing == null"));
        assertEquals("-2.5", eval("-2.5"));
    }

    @Test
    public void precedenceAndParentheses() {
        // && binds tighter than ||, so t || (f && f) is true; the parentheses below flip the
        // result.
        assertEquals("true", eval("t || f && f"));
        assertEquals("false", eval("(t || f) && f"));
        // Subtraction is left-associative: (5 - 2) - 1 = 2, whereas 5 - (2 - 1) = 4.
        assertEquals("2", eval("5 - 2 - 1"));
        assertEquals("4", eval("5 - (2 - 1)"));
        assertEquals("true", eval("3 - 1 == 2 && !(2 < 1)"));
        assertEquals("false", eval("!(t && (f || t))"));
    }

    @Test
    public void minusAfterOperandIsSubtraction() {
        // A minus right after an operand is subtraction even with no space before the number: 5 -
        // 3 = 2. A minus after an operator or an opening parenthesis is a sign.
        assertEquals("2", eval("a.b[0].c -3"));
        assertEquals("8", eval("5 - -3"));
        assertEquals("0", eval("(-1) - -1"));
        assertEquals("true", eval("a.b[0].c > -6"));
        assertEquals("2", eval("(a.b[0].c) -3"));
    }

    @Test
    public void functionArguments() {
        assertEquals("true", eval("exist(a.b[0].c)"));
        assertEquals("false", eval("exist(a.nothing)"));
        // find parses its first argument as JSON and returns the value under the key, or the third
        // argument when the key is absent; with no default, as below, the result is "null".
        assertEquals("v", eval("find('{\"k\":\"v\"}', 'k', 'd')"));
        assertEquals("d", eval("find('{}', 'k', 'd')"));
        // translate looks the key up under the language in the data's i18n table; a missing key or
        // a missing language both fall back to the third argument.
        assertEquals("bonjour", eval("translate('hello', 'fr', 'hi')"));
        assertEquals("hi", eval("translate('bye', 'fr', 'hi')"));
        assertEquals("hi", eval("translate('hello', 'en', 'hi')"));
        assertEquals("true", eval("translate('hello', 'fr', 'hi') == 'bonjour'"));
        assertEquals("true", eval("isDigit(find('{\"k\":3}', 'k', 'x')) && exist(t)"));
        assertEquals("null", eval("find('{}', 'k')"));
    }

    @Test
    public void malformedExpressionsThrow() {
        // The list covers an unclosed quote, unbalanced parentheses, an unclosed call, dangling
        // and lone operators, adjacent operands, a single &, a sign separated by a space, a number
        // with two dots, and input with nothing to parse.
        String[] bad = {"'open", "(a.b", "a.b)", "isDigit(a, 'x'", "a ==", "&& t", "a b", "t & f", "- 5", "1.2.3", "isDigit(", ""};
        for (String expression : bad) {
            try {
                eval(expression);
                fail("no exception for " + expression);
            } catch (ExpressionParseException e) {
                assertTrue(e.getMessage().contains(expression));
            }
        }
    }
}
