/*
 * A semantics node for an editable text field. applySemantics publishes the field's text,
 * selection, autofill value and content type. It also registers actions whose availability depends
 * on enabled and on whether the selection is collapsed. The static replaceText is the write path,
 * pushing a new value through the input session when one exists.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class SemanticsModifier extends BaseSemanticsModifier implements SemanticsNodeModifier {
    public TransformedText contentDescription;
    public TextValue text;
    public TextFieldState request;
    public boolean enabled;
    public OffsetMapping focusState;
    public ScrollPosition scrollState;
    public ImeOptions layout;
    public FocusHandle accessibilityState;

    // Commits the text through the active input session, or replaces the whole value when there is none.
    public static void replaceText(TextFieldState state, String value, boolean apply) {
        // When apply is false nothing changes and no listener fires.
        if (apply) {
            InputSession session = state.inputSession;
            if (session != null) {
                // Composition is finished before the commit, so the committed text is applied
                // after any in-progress composition ends.
                TextValue updated = state.processor.apply(ResultUtils.listOf(new EditCommand[]{new FinishComposingCommand(), new CommitTextCommand(value, 1)}));
                // The session receives the updated value, with null as the previous value, before
                // the change listener is called.
                session.updateState(null, updated);
                state.onValueChange.invoke(updated);
            } else {
                // The cursor is collapsed at the end of the new text, so for "abc" the selection
                // is 3..3.
                state.onValueChange.invoke(new TextValue(4, SelectionRanges.of(value.length(), value.length()), value));
            }
        }
    }

    @Override
    public final boolean isAccessible() {
        return true;
    }

    @Override
    public final void applySemantics(SemanticsConfig config) {
        config.set(TextSemanticsKeys.INPUT_TEXT, this.text.text);
        config.set(TextSemanticsKeys.EDITABLE_TEXT, this.contentDescription.text);
        config.set(TextSemanticsKeys.SELECTION_RANGE, new SelectionRange(this.text.selection));
        SemanticsSetters.setDataType(config, PackageFlags.TEXT);
        SemanticsSetters.setCurrentValue(config, new AutofillValueHolder(AutofillValue.forText(StyledTexts.toPlainString(this.text.text))));
        SemanticsSetters.setFillAction(config, new FieldSemanticsAction(this, (byte) 0));
        // Only keyboard types 4, 6, 7 and 8 set a content type; case 4 falls into the empty
        // default after setting phone number, and any other type leaves the content type unset.
        int mode = layout.keyboardType;
        switch (mode) {
            case 6:
                SemanticsSetters.setContentType(config, ContentKind.EMAIL_ADDRESS);
                break;
            case 7:
            case 8:
                SemanticsSetters.setContentType(config, ContentKind.PASSWORD);
                break;
            case 4:
                SemanticsSetters.setContentType(config, ContentKind.PHONE_NUMBER);
            default:
        }

        // A disabled field gets the DISABLED marker, while EDITABLE always mirrors enabled.
        if (!this.enabled) {
            config.set(TextSemanticsKeys.DISABLED, CoroutineSingletons.INSTANCE);
        }
        config.set(TextSemanticsKeys.EDITABLE, Boolean.valueOf(this.enabled));
        SemanticsSetters.setLayoutResultProvider(config, new FieldSemanticsAction(this, (byte) 1));

        if (this.enabled) {
            // Set-text and insert-text exist only while the field is enabled; the insert-text
            // action is built with this config.
            config.set(TextSemanticsActions.SET_TEXT, new LabeledAction(null, new FieldSemanticsAction(this, (byte) 2)));
            config.set(TextSemanticsActions.INSERT_TEXT, new LabeledAction(null, new FieldSemanticsAction(this, config)));
        }

        // The selection can be changed even when the field is disabled.
        config.set(TextSemanticsActions.SET_SELECTION, new LabeledAction(null, new SelectionAction(this, (byte) 3)));

        int imeAction = layout.imeAction;
        FieldCommandAction onImeAction = new FieldCommandAction(this, (byte) 6);
        config.set(TextSemanticsKeys.IME_ACTION, new ImeActionValue(imeAction));
        config.set(TextSemanticsActions.IME_ACTION, new LabeledAction(null, onImeAction));
        config.set(TextSemanticsActions.CLICK, new LabeledAction(null, new FieldCommandAction(this, (byte) 7)));
        config.set(TextSemanticsActions.LONG_CLICK, new LabeledAction(null, new FieldCommandAction(this, (byte) 1)));

        // Copy needs a non-collapsed selection, cut needs that and an enabled field, and paste
        // below needs only an enabled field.
        if (!SelectionRange.isCollapsed(this.text.selection)) {
            config.set(TextSemanticsActions.COPY, new LabeledAction(null, new FieldCommandAction(this, (byte) 2)));
            if (this.enabled) {
                config.set(TextSemanticsActions.CUT, new LabeledAction(null, new FieldCommandAction(this, (byte) 3)));
            }
        }

        if (this.enabled) {
            config.set(TextSemanticsActions.PASTE, new LabeledAction(null, new FieldCommandAction(this, (byte) 5)));
        }
    }
}
