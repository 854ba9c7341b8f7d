/*
 * Marker interface with no methods, implemented by every token-kind enum here.
 */
package app.engine.rules.expression.parser.token;

public interface Token {
	
}
