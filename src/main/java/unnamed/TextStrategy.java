/*
 * A resolved strategy that holds one text, fixed when it is constructed.
 */
package unnamed;

public final class TextStrategy extends ResolvedStrategy {
    public final String text;

    public TextStrategy(String text) {
        this.text = text;
    }
}
