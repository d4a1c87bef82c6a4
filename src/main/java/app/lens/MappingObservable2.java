package app.lens;

import com.belrorix.camerakit.internal.vk8;

/**
 * Maps the value of the source to another source and delivers that source's result.
 *
 * @param <T> value type of the source
 * @param <R> value type of the mapped source
 */
public final class MappingObservable2<T, R> extends BaseObservable<R> {

    public final Mapper2<? super T, ? extends UpstreamSource<? extends R>> mapper;
    public final UpstreamSource<? extends T> source;

    public MappingObservable2(
            UpstreamSource<? extends T>         source,
            Mapper2<? super T, ? extends UpstreamSource<? extends R>> mapper) {

        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer2<? super R> s) {

        source.subscribe(new vk8<>(s, mapper));

    }
}
