/*
 * A call node of the expression tree. The parser creates it with a name and sets its arguments
 * once its ')' is read; until then it counts as open, and the tree builder rejects an open call.
 * Evaluating it does not run the call: it evaluates the argument subtrees, runs any nested call
 * among them through FunctionRegistry, and returns a MethodResult that whoever uses the value must
 * invoke.
 */
package app.lib.expression.engine.parser.ast.node;

import java.util.Map;

import org.json.JSONObject;

import app.engine.rules.expression.parser.token.ExpressionType;
import app.engine.rules.expression.parser.token.Token;
import app.expr.function.FunctionRegistry;
import app.expr.parse.MethodResult;
import app.lib.expression.engine.parser.ast.ExpressionToken;

/**
 * A function call; it evaluates to a MethodResult holding the name and the evaluated arguments, a
 * nested call among them already run.
 */
public class FunctionNode implements ExpressionToken {

    private final String name;
    /**
     * Null until setArguments; an empty array, as for f(), still marks the call closed.
     */
    private ExpressionToken[] arguments;

    public FunctionNode(String name) {
        this.name = name;
    }

    public void setArguments(ExpressionToken[] arguments) {
        this.arguments = arguments;
    }

    /** Whether its ')' has been read. */
    public boolean isClosed() {
        return arguments != null;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> contexts) {
        Object[] args = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            args[i] = arguments[i].evaluate(contexts);
            if (args[i] instanceof MethodResult) {
                // Example: for f(g(x), 1), g's MethodResult is invoked here against the
                // "default_key" data, so f's result holds g's value and the Long 1.
                args[i] = FunctionRegistry.invoke((MethodResult) args[i], contexts.get("default_key"));
            }
        }
        MethodResult result = new MethodResult();
        result.setMethodName(name);
        result.setArgs(args);
        return result;
    }

    @Override
    public String toText() {
        StringBuilder text = new StringBuilder(name).append('(');
        for (int i = 0; i < arguments.length; i++) {
            text.append(i > 0 ? ", " : "").append(arguments[i].toText());
        }
        return text.append(')').toString();
    }

    @Override
    public Token getType() {
        return ExpressionType.METHOD;
    }
}
