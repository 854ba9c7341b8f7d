/*
 * Literal keywords TRUE, FALSE and NULL, looked up by name regardless of case.
 */
package app.engine.rules.expression.parser.token;

import java.util.HashMap;
import java.util.Map;

public enum Keyword implements Token {
	TRUE, FALSE, NULL;
	
	private static final Map<String, Keyword> BY_NAME = new HashMap<>(128);
	static {
		for (Keyword keyword : Keyword.values()) {
			BY_NAME.put(keyword.name().toLowerCase(), keyword);
		}
	}
	
	/**
	 * Lowercases the input to match the keys built above, so "True" and "NULL" both resolve.
	 * Unknown names give null.
	 */
	public static Keyword fromString(String keywordName) {
		return BY_NAME.get(keywordName.toLowerCase());
	}
}
