package app.lens;

public final class LifecycleMapper2<T, R> implements Function {
    public final LensGroupRepository groupRepository;

    @Override
    public Object apply(Object obj) {
        BaseSavedState lifecycle = (BaseSavedState) obj;
        Preconditions6.checkNotNullParameter(lifecycle, "lifecycle");
        if (lifecycle instanceof TurnedOffState) {
            return Observable2.just(NoOpPending.INSTANCE);
        }
        if (lifecycle instanceof Loaded) {
            return LensGroupRepository.observeGroups(this.groupRepository, ((Loaded) lifecycle).filterInfo).map(new ConstantMapper8<>(this));
        }
        return EmptyObservable3.EMPTY;
    }

    public LifecycleMapper2(LensGroupRepository groupRepository) {
        this.groupRepository = groupRepository;
    }
}
