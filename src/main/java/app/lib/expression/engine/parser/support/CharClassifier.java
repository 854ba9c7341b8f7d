/*
 * Static character tests that the parse steps use to sort the characters of an expression.
 */
package app.lib.expression.engine.parser.support;

/**
 * Character classes used by the parse steps.
 */
public class CharClassifier {

    public static boolean isWhitespace(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }

    public static boolean isLetter(char c) {
        // Any Unicode letter passes, while isDigit accepts only ASCII 0 to 9.
        return Character.isLetter(c);
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isOperatorChar(char c) {
        // Holds every character that appears in the OperatorType symbols.
        return "|&=!<>-".indexOf(c) >= 0;
    }
}
