/*
 * Overrides nextRandomLong so that every draw is 0.
 */
package unnamed;

public final class ZeroDurationSpec extends ProfileAccessHelpers {
    @Override
    public final long nextRandomLong() {
        return 0L;
    }
}
