/*
 * A context element that performs an argument action with a continuation, always keyed by
 * KEYED_ACTION.
 */
package unnamed;

public interface KeyedAction extends ContextElement {
    Object perform(Resumable continuation, ArgAction action);

    @Override
    default ContextKey getKey() {
        return ContextKeys.KEYED_ACTION;
    }
}
