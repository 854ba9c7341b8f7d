/*
 * Punctuation token kinds, each carrying its source text. The parse steps wrap LEFT_PAREN and
 * COMMA in PunctuationNode tokens.
 */
package app.engine.rules.expression.parser.token;

import java.util.HashMap;
import java.util.Map;

public enum Punctuation implements Token {
	LEFT_PAREN("("), 
	RIGHT_PAREN(")"), 
	LEFT_BRACKET("["), 
	RIGHT_BRACKET("]"), 
	COMMA(",");
	
	private final String text;
	private static final Map<String, Punctuation> BY_TEXT = new HashMap<>(128);
	static {
		for (Punctuation p : BY_TEXT.values()) {
			BY_TEXT.put(p.getText(), p);
		}
	}
	
	Punctuation(String text) {
		this.text = text;
	}
	
	/**
	 * True for any Punctuation constant. NumberParser uses this to treat a '-' after punctuation
	 * as a sign.
	 */
	public static boolean isPunctuation(Token token) {
		return token instanceof Punctuation;
	}
	
	public String getText() {
		return this.text;
	}
}
