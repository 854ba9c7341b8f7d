/*
 * A variable node that walks a dotted path with optional bracket indexes through the JSON stored
 * under "default_key", one step per segment, giving null from the first step that does not match.
 */
package app.lib.expression.engine.parser.ast.node;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.engine.rules.expression.parser.token.Token;
import app.engine.rules.expression.parser.token.TokenType;
import app.lib.expression.engine.parser.ast.ExpressionToken;

/**
 * A path such as a.b[0].c, read from the data stored under "default_key"; a missing step gives
 * null.
 */
public class VariableNode implements ExpressionToken {

    private final String path;

    public VariableNode(String path) {
        this.path = path;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> contexts) {
        Object current = contexts.get("default_key");
        // split takes a regex, so the dot is escaped; "a.b[0].c" gives the segments "a", "b[0]"
        // and "c".
        for (String part : path.split("\\.")) {
            int bracket = part.indexOf('[');
            String name = bracket < 0 ? part : part.substring(0, bracket);
            // A segment that starts with '[' has an empty name, so its index applies to the
            // current value.
            if (!name.isEmpty()) {
                current = current instanceof JSONObject ? ((JSONObject) current).opt(name) : null;
            }
            while (bracket >= 0) {
                int close = part.indexOf(']', bracket);
                // A non-numeric index throws NumberFormatException.
                int index = Integer.parseInt(part.substring(bracket + 1, close));
                current = current instanceof JSONArray ? ((JSONArray) current).opt(index) : null;
                // Searches from the close bracket for the next index, so "m[1][2]" takes two
                // steps; -1 ends the loop.
                bracket = part.indexOf('[', close);
            }
        }
        // JSON null becomes Java null, so callers see one kind of missing value.
        return current == JSONObject.NULL ? null : current;
    }

    @Override
    public String toText() {
        return path;
    }

    @Override
    public Token getType() {
        return TokenType.VARIABLE;
    }
}
