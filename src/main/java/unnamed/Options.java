/*
 * Holds a Settings reference plus strict and verbose flags in final fields set once by the
 * constructor.
 */
package unnamed;

public final class Options {
    public final Settings settings;
    public final boolean strict;
    public final boolean verbose;

    public Options(Settings settings, boolean strict, boolean verbose) {
        this.settings = settings;
        this.strict = strict;
        this.verbose = verbose;
    }
}
