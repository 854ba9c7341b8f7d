/*
 * Runtime exception whose message has the given suffix appended as the problem area.
 */
package app.expr.function;

/**
 * 问题区域异常
 */
public class ProblemAreaException extends RuntimeException {
    public ProblemAreaException(String message, String suffix) {
        super(message + ",problem area:" + suffix);
    }
}
