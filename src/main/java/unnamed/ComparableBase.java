package unnamed;

public abstract class ComparableBase implements Comparable {
}
