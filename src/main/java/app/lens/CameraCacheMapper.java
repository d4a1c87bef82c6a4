package app.lens;

public final class CameraCacheMapper<T, R> implements Mapper2 {
    public final LensCache cache;
    public final CarouselViewHolder sessionProvider;

    @Override
    public Object apply(Object event) {
        Preconditions6.checkNotNullParameter((TriggerEvent) event, "");
        int index = sessionProvider.selectedIndex();
        CachedLens item = cache.getAt(index);
        return item != null ? Observable2.just(new ItemSelectedEvent2(index, item)) : EmptyObservable3.EMPTY;
    }

    public CameraCacheMapper(LensCache cache, CarouselViewHolder sessionProvider) {
        this.cache = cache;
        this.sessionProvider = sessionProvider;
    }
}
