package app.lens;

public final class CurrentLensMapper<T, R> implements Mapper2 {
    public final OwnerHolder owner;

    public CurrentLensMapper(OwnerHolder lensSelectorMapper) {
        this.owner = lensSelectorMapper;
    }

    @Override
    public Object apply(Object input) {
        Preconditions6.checkNotNullParameter((UnitValue) input, "");
        LensId str = this.owner.outer.lensId;
        return str != null ? Observable2.just(new UnlockClickedEvent(str)) : EmptyObservable3.EMPTY;
    }
}
