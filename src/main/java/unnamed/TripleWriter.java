package unnamed;

public final class TripleWriter extends Triple {
    public static final TripleWriter TRIPLE;

    static {
        TRIPLE = new TripleWriter(3, 0, 2);
    }

    public TripleWriter(int firstIdx, int middleIdx, int lastIdx) {
        super(firstIdx, middleIdx, lastIdx);
    }

    @Override
    public final void write(Input input, CanvasWriter writer, Session session, Metadata metadata, Snapshot snapshot) {
        writer.writeTriple(input.getValue(0), input.getValue(1), input.getValue(2));
    }
}
