/*
 * Token kinds for nodes; KeywordNode reports CONSTANT as its type.
 */
package app.engine.rules.expression.parser.token;

public enum TokenType implements Token {
	OPERATOR_RESULT, 
	BRACKET,
	VARIABLE,
	PROPERTY, 
	METHOD,
	STRING, 
	NUMBER, 
	TYPE, 
	TYPE_ENUM, 
	ENUM,
	CONSTANT;
}
