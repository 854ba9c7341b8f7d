/*
 * Holds a function name and its argument array as one parsed call, which FunctionRegistry reads to
 * pick and run the function.
 */
package app.expr.parse;

import java.util.Arrays;

/**
 * 表达式中的函数调用：函数名与参数
 */
public class MethodResult {
    private String methodName;
    private Object[] args;
    /**
     * The array is kept by reference, not copied.
     */
    public void setArgs(Object[] args) {
        this.args = args;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return "MethodResult{" +
                "methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                '}';
    }
}
