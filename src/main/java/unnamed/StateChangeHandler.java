/*
 * Reacts to a focus change of a text field. When the reported focus differs from the stored one,
 * it records the new value. It then starts an input session if the field is focused and enabled,
 * and stops it otherwise. On gaining focus it launches a reveal task if a layout exists, and on
 * losing focus it clears the selection. It always returns the unit result.
 */
package unnamed;

public final class StateChangeHandler implements ArgAction {
    public final FieldState state;
    public final boolean enabled;
    public final InputService inputService;
    public final TextValue value;
    public final ImeConfig imeConfig;
    public final OffsetMapper offsetMapper;
    public final SelectionController selection;
    public final TaskScope scope;
    public final ViewRequester viewRequester;

    public StateChangeHandler(FieldState state, boolean enabled, InputService inputService, TextValue value, ImeConfig imeConfig,
            OffsetMapper offsetMapper, SelectionController selection, TaskScope scope, ViewRequester viewRequester) {
        this.state = state;
        this.enabled = enabled;
        this.inputService = inputService;
        this.value = value;
        this.imeConfig = imeConfig;
        this.offsetMapper = offsetMapper;
        this.selection = selection;
        this.scope = scope;
        this.viewRequester = viewRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusChange change = (FocusChange) obj;
        FieldState state = this.state;
        UnitResult done = UnitResult.INSTANCE;
        // Only a real change of focus does anything, so repeated events with the same focus
        // neither restart nor stop input.
        if (state.focused() != change.isFocused()) {
            boolean focused = change.isFocused();
            state.focusValue.setValue(focused);
            // Focus is read back from state after it is set; a disabled field that gains focus
            // still goes to stopInput.
            if (state.focused() && this.enabled) {
                CoroutineBuilders.startInput(this.inputService, state, this.value, this.imeConfig, this.offsetMapper);
            } else {
                CoroutineBuilders.stopInput(state);
            }
            if (change.isFocused()) {
                LayoutSnapshot layout = state.layoutResult();
                // The reveal task needs a layout result, so before the first layout no task is
                // launched.
                if (layout != null) {
                    RevealTask task = new RevealTask(this.viewRequester, this.value, state, layout, this.offsetMapper, null, (byte) 2);
                    CoroutineBuilders.launch(this.scope, null, null, task, 3);
                }
            }
            if (!change.isFocused()) {
                this.selection.update(null);
            }
        }
        return done;
    }
}
