package unnamed;

public class ChainHead extends ChainNode {

    public final boolean emptyChain;

    public ChainHead(Job job) {
        super(true);
        setJob(job);
        ParentLink link = (ParentLink) UnsafeAccess.UNSAFE.getObjectVolatile(this, ChainNode.NEXT_OFFSET);
        if (!(link instanceof CompletionNode)) {
            link = null;
        }
        CompletionNode completionNode = (CompletionNode) link;
        if (completionNode == null) {
            this.emptyChain = false;
            return;
        }
        ChainNode next = completionNode.getNext();
        while (!next.isEmpty()) {
            ParentLink nextLink = (ParentLink) UnsafeAccess.UNSAFE.getObjectVolatile(next, ChainNode.NEXT_OFFSET);
            if (!(nextLink instanceof CompletionNode)) {
                nextLink = null;
            }
            CompletionNode nextNode = (CompletionNode) nextLink;
            if (nextNode == null) {
                this.emptyChain = false;
                return;
            }
            next = nextNode.getNext();
        }
        this.emptyChain = true;
    }

    @Override
    public final boolean isEmpty() {
        return this.emptyChain;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    public final void signalCompletion() {
        complete(UnitValue.INSTANCE);
    }
}
