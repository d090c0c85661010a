/*
 * Acts as an identity modifier: then returns its argument unchanged, foldIn returns the initial
 * value without calling the invoker, and all returns true for any predicate.
 */
package unnamed;

public final class ModifierCompanion implements UiModifier {

    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    @Override
    public final boolean all(TwoArgFunction predicate) {
        return true;
    }

    @Override
    public final Object foldIn(Invoker invoker, Object initial) {
        return initial;
    }

    @Override
    public final UiModifier then(UiModifier other) {
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
