package unnamed;

public abstract class SupportedTypes {
    public static final TypeSet DEFAULT_TYPES = Sets.of(dramerex.gz2.r, dramerex.gz2.n, dramerex.gz2.p);
}
