package app.lens;

import com.belrorix.camerakit.internal.DebugTag;

public final class SourceTransform<T, R> implements Mapper2 {
    public final ActionRouter2 owner;

    @Override
    public final Object apply(Object source) {
        Preconditions6.requireNotNull((AbstractStateBase) source, "source");
        LensRepository repository = this.owner.store.session.lensRepository;
        DebugTag tag = DebugTag.LOOKSERY;
        return repository;
    }

    public SourceTransform(ActionRouter2 owner) {
        this.owner = owner;
    }
}
