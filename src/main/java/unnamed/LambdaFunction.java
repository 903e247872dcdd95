/*
 * Callable script function that keeps its parameter names, its body statements and the scope it
 * was created in. Each call binds the arguments in a new fork of that captured scope and runs the
 * statements in order. It returns the value of the first ReturnValue a statement yields.
 * toPrimitive hands out a copy with its own lists but the same scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LambdaFunction extends ScriptObject {
    public final ContextHolder scope;
    public final ArrayList<JsValue> bodyStatements;
    public final ArrayList<String> paramNames;

    public LambdaFunction(String name, ArrayList<JsValue> params, List<JsValue> body, ContextHolder scope) {
        super(name);
        paramNames = new ArrayList<>();
        this.scope = scope;
        // Each parameter value is reduced to its string form, and that string becomes the name.
        if (!params.isEmpty()) {
            for (final JsValue param : params) {
                this.paramNames.add(param.asString());
            }
        }
        // Copying the body means later changes to the caller's list do not alter this function.
        this.bodyStatements = new ArrayList<>(body);
    }

    // Binds the arguments in a fork of the captured scope, then runs the body until a return value appears.
    @Override
    public final JsValue call(ContextHolder contextHolder, List<JsValue> args) {
        ContextHolder contextHolderFork = scope.fork();
        ExecutorSupplier executor = (ExecutorSupplier) contextHolderFork.executor;
        int i = 0;
        for (int i2 = 0; i2 < paramNames.size(); i2++) {
            // Arguments are evaluated in the caller's context with the caller's executor before
            // they are bound, and arguments beyond the parameter count are never evaluated.
            // Example: parameters a and b with the single argument x bind a to x's value and b to
            // UNDEFINED.
            if (i2 < args.size()) {
                String paramName = paramNames.get(i2);
                JsValue arg = args.get(i2);
                JsValue evaluated = ((ExecutorSupplier) contextHolder.executor).evaluate(contextHolder, arg);
                contextHolderFork.setVariable(paramName, evaluated);
            } else {
                contextHolderFork.setVariable(paramNames.get(i2), JsValue.UNDEFINED);
            }
        }
        int size = bodyStatements.size();
        while (true) {
            int i3 = i;
            if (i3 < size) {
                JsValue statement = bodyStatements.get(i3);
                JsValue executed = executor.evaluate(contextHolderFork, statement);
                // A PendingValue result makes the same statement run once more; a second
                // PendingValue is not retried.
                if (executed instanceof PendingValue) {
                    executed = executor.evaluate(contextHolderFork, statement);
                }
                if (executed instanceof ReturnValue) {
                    return ((ReturnValue) executed).value;
                }
                i = i3 + 1;
            } else {
                // Reaching the end of the body without a ReturnValue gives UNDEFINED.
                return JsValue.UNDEFINED;
            }
        }
    }

    @Override
    public final JsValue toPrimitive() {
        return new LambdaFunction(this);
    }

    /**
     * The copy shares the scope object but gets new lists holding the same names and statements.
     */
    public LambdaFunction(LambdaFunction other) {
        super(other.name);
        paramNames = new ArrayList<>(other.paramNames.size());
        paramNames.addAll(other.paramNames);
        bodyStatements = new ArrayList<>(other.bodyStatements.size());
        bodyStatements.addAll(other.bodyStatements);
        scope = other.scope;
    }
}
