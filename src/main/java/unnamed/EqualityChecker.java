package unnamed;

public interface EqualityChecker {
    boolean areEqual(Object first, Object second);
}
