package app.expr.resolve.api;

import org.json.JSONObject;

/**
 * Creates an evaluator for an expression.
 */
public interface EvaluatorFactory {

    /**
     * The returned evaluator takes its data on each call, not at creation.
     */
    Evaluator create(String expression);

    interface Evaluator {

        Object evaluate(JSONObject data);
    }
}
