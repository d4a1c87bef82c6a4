package app.lens;

public final class LensItemCollector extends ValueEmitter2 {

    public static final LensItemCollector INSTANCE = new LensItemCollector();

    @Override
    public void emit(CollectorState collector, Object obj) {
        LensItem item = (LensItem) obj;
        if (item != null) {
            collector.lensState.items.add(item);
        }
    }
}
