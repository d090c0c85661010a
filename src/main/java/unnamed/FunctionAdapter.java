/*
 * Adapts an Invoker to FunctionWrapper: save passes the scope and value to function and returns
 * whatever it returns, while action is only stored.
 */
package unnamed;

public final class FunctionAdapter implements FunctionWrapper {

    public final Invoker function;
    public final TwoArgFunction action;

    public FunctionAdapter(Invoker function, TwoArgFunction action) {
        this.function = function;
        this.action = action;
    }

    @Override
    public final Object save(SaveScope scope, Object value) {
        return this.function.invoke(scope, value);
    }
}
