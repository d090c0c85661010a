/*
 * A ValueHolder whose get and set go straight to an ObservableState created from the initial
 * value.
 */
package unnamed;

public final class ValueStateDelegate extends ValueHolder {
    public final ObservableState state;

    public ValueStateDelegate(Object obj) {
        // Passes kind 3 to the ValueHolder constructor.
        super((byte) 3);
        this.state = StateFactory.newState(obj);
        StateFactory.newState(obj);
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        this.state.setValue(obj);
    }
}
