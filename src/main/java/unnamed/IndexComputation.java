package unnamed;

public final class IndexComputation implements ProviderFunction {
    public final byte type;
    public final IndexOwner context;

    public IndexComputation(IndexOwner owner, byte type) {
        this.type = type;
        this.context = owner;
    }

    @Override
    public final Object invoke() {
        IndexOwner owner = this.context;
        int index;
        switch (this.type) {
            case 0:
                index = owner.scrollState.isScrollInProgress() ? owner.settledPageState.getIntValue() : owner.getCurrentPage();
                break;
            case 1: {
                boolean scrolling = owner.scrollState.isScrollInProgress();
                IntState targetState = owner.scrollTargetPage;
                int page;
                if (!scrolling) {
                    page = owner.getCurrentPage();
                } else if (targetState.getIntValue() != -1) {
                    page = targetState.getIntValue();
                } else {
                    float offset = Math.abs(owner.getOffsetFraction());
                    DensityScope density = owner.density;
                    Threshold threshold = PageThresholds.DEFAULT;
                    // past the threshold (56 units or half a page) the next page is targeted
                    if (offset >= Math.abs(Math.min(density.toPx(56.0F), owner.getPageSize() / 2.0F) / owner.getPageSize())) {
                        boolean forward = (Boolean) owner.lastScrollForward.getValue();
                        int first = owner.firstVisiblePage;
                        page = forward ? first + 1 : first;
                    } else {
                        page = owner.getCurrentPage();
                    }
                }
                index = owner.coercePage(page);
                break;
            }
            default:
                index = owner.getFallbackIndex();
                break;
        }
        return index;
    }

}
