package app.lens;

public final class FrameStateMapper implements ItemFilter {

    @Override
    public int rank(Object obj) {
        return ((BalancingPolicy) obj).getPriority();
    }

    @Override
    public boolean accepts(Object obj) {
        return ((BalancingPolicy) obj).isAvailable();
    }
}
