package app.lens;

public final class LensActionMapper3<T, R> implements Mapper2 {
    public final LensListProvider2 lensRepository;

    public LensActionMapper3(LensListProvider2 lensRepository) {
        this.lensRepository = lensRepository;
    }

    @Override
    public Object apply(Object o) {
        AbstractProvider action = (AbstractProvider) o;
        Preconditions6.checkNotNull(action, "action");
        FloatValue lenses = this.lensRepository.fetchLenses(AllQueryCriteria.INSTANCE);
        FloatValue filtered = lenses.filter(new InvokePredicate(com.belrorix.camerakit.internal.od1.t)).map(LensListMapper5.instance);
        return new ElementAtSource<>(filtered, 0L).flatMap(new LensInfoMapper2<>(action));
    }
}
