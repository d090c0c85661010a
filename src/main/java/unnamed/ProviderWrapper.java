/*
 * Holds one ValueProvider as a ProviderHolder, with no behaviour of its own.
 */
package unnamed;

public final class ProviderWrapper implements ProviderHolder {

    public final ValueProvider provider;

    public ProviderWrapper(ValueProvider provider) {
        this.provider = provider;
    }
}
