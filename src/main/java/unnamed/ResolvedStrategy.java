package unnamed;

/** How a node was found for an action kind, remembered for the next lookups. */
public abstract class ResolvedStrategy {
}
