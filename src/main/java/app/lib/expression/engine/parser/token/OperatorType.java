/*
 * The operator table of the expression language: each constant pairs the symbol the parser matches
 * with a precedence, and the tree builder reduces higher precedences first.
 */
package app.lib.expression.engine.parser.token;

import app.engine.rules.expression.parser.token.Token;

/**
 * The operators of the expression language with their symbols; a higher precedence binds tighter.
 */
public enum OperatorType implements Token {
    DOUBLE_BAR("||", 1),
    DOUBLE_AMP("&&", 2),
    EQUAL("==", 3),
    NOT_EQUAL("!=", 3),
    LESS("<", 4),
    LESS_EQUAL("<=", 4),
    GREATER(">", 4),
    GREATER_EQUAL(">=", 4),
    /**
     * Binary only: the tree builder rejects a '-' where an operand is expected.
     */
    MINUS("-", 5),
    /**
     * Highest, so '!' applies only to the single operand after it.
     */
    NOT("!", 6);

    private final String symbol;
    private final int precedence;

    OperatorType(String symbol, int precedence) {
        this.symbol = symbol;
        this.precedence = precedence;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getPrecedence() {
        return precedence;
    }

    public static OperatorType fromSymbol(String symbol) {
        for (OperatorType type : values()) {
            if (type.symbol.equals(symbol)) {
                return type;
            }
        }
        // Null for text that is not a full symbol, such as "=" or "&".
        return null;
    }

    public static boolean isOperator(Token token) {
        // Built subtrees report TokenType.OPERATOR_RESULT, so they fail this test and count as
        // operands.
        return token instanceof OperatorType;
    }
}
