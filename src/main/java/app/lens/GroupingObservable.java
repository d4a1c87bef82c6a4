package app.lens;

import com.belrorix.camerakit.internal.ag8;

public final class GroupingObservable<T, K, V> extends ObservableWithGroups<T, GroupedStream<K, V>> {
    public final int capacity;
    public final Function<? super T, ? extends K> keyMapper;
    public final Function<? super T, ? extends V> valueMapper;
    public final boolean weakValues;

    public GroupingObservable(ObservableSource2<T> source, Function<? super T, ? extends K> keyMapper, Function<? super T, ? extends V> valueMapper, int capacity, boolean weakValues) {
        super(source);
        this.keyMapper = keyMapper;
        this.valueMapper = valueMapper;
        this.capacity = capacity;
        this.weakValues = weakValues;
    }

    @Override
    public void subscribeActual(Observer3<? super GroupedStream<K, V>> observer) {
        this.source.subscribe(new ag8<>(observer, this.keyMapper, this.valueMapper, this.capacity, this.weakValues));
    }
}
