/*
 * Function object that stores a branch tag and up to five captured values. On invoke it replays
 * one of three composable calls with those values, the composer argument and a fixed ChangedFlags
 * value, and always returns Unit. The button-content constructor sets branch 0, the four-action
 * one branch 1 and the renderer one branch 2.
 */
package unnamed;

public final class ComposableBlock implements BinaryFunction {
    public final byte branch;
    public final boolean enabled;
    public final Object firstArg;
    public final Object fourthArg;
    public final Object secondArg;
    public final Object thirdArg;

    public ComposableBlock(ContentRenderer renderer, boolean enabled, RenderModifier modifier, RenderState state, RenderStyle style, int i) {
        this.branch = 2;
        this.firstArg = renderer;
        this.enabled = enabled;
        this.secondArg = modifier;
        this.thirdArg = state;
        this.fourthArg = style;
    }

    /**
     * Field names here do not follow argument positions, but invoke passes the values back in the
     * order they came in.
     */
    public ComposableBlock(boolean enabled, Action thirdArg, Action fourthArg, Action firstArg, Action secondArg, int i) {
        this.branch = 1;
        this.enabled = enabled;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public ComposableBlock(boolean enabled, ButtonContent content, String label, Action thirdArg, Action fourthArg, int i) {
        this.branch = 0;
        this.enabled = enabled;
        this.firstArg = content;
        this.secondArg = label;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        // Any branch other than 0 and 1 takes the renderer path, which casts firstArg to
        // ContentRenderer.
        switch (this.branch) {
            case 0:
                ProfileAccessHelpers.AppKillerActionButton(this.enabled, (ButtonContent) this.firstArg, (String) this.secondArg, (Action) this.thirdArg, (Action) this.fourthArg, (ComposeContext) composer, ChangedFlags.update(65));
                return unit;
            case 1:
                MainContentHelpers.MainContent(this.enabled, (Action) this.thirdArg, (Action) this.fourthArg, (Action) this.firstArg, (Action) this.secondArg, (ComposeContext) composer, ChangedFlags.update(1));
                return unit;
            default:
                ((ContentRenderer) this.firstArg).render(this.enabled, (RenderModifier) this.secondArg, (RenderState) this.thirdArg, (RenderStyle) this.fourthArg, (ComposeContext) composer, ChangedFlags.update(114822145));
                return unit;
        }
    }
}
