/*
 * Four keyboard input actions with an active flag, true for StartInput and ShowKeyboard.
 */
package unnamed;

public enum KeyboardAction {
    StartInput(true),
    StopInput(false),
    ShowKeyboard(true),
    HideKeyboard(false);

    public final boolean active;

    KeyboardAction(boolean active) {
        this.active = active;
    }
}
