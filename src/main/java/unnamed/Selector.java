/*
 * Pairs a match test on a gj4 value with selection from a p80 input.
 */
package unnamed;

public interface Selector {
    boolean matches(gj4 value);

    zw select(p80 input);
}
