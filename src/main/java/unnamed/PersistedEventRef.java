package unnamed;

public final class PersistedEventRef extends PersistedEventBase {

    public final boolean pending;
    public final long id;

    public PersistedEventRef(long id, boolean pending) {
        this.id = id;
        this.pending = pending;
    }
}
