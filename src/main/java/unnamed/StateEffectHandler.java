/*
 * Reacts to lifecycle events by ordinal: ordinal 1 stores the action's result for source in
 * holder, ordinal 4 disposes the stored EffectHandle, if any, and clears holder, and other events
 * are ignored. holder is the shared slot linking the two steps.
 */
package unnamed;

public final class StateEffectHandler implements EventObserver {
    public final StateSource source;
    public final FieldHolder holder;
    public final TwoArgFunction action;

    public StateEffectHandler(StateSource source, FieldHolder holder, TwoArgFunction action) {
        this.source = source;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void handleEvent(LifecycleHost lifecycleHost, LifecycleEvent event) {
        switch (event.ordinal()) {
            case 4:
                EffectHandle handle = (EffectHandle) holder.value;
                if (handle != null) {
                    handle.dispose();
                }
                holder.value = null;
                break;
            case 1:
                holder.value = action.invoke(source);
                break;
        }
    }
}
