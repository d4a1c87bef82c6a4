/*
 * Turns a stream of closeable sources into URIs of result files: items are handled on the app
 * scheduler, passed through two byte-stream mappers and three mappers that receive this
 * transformer, filtered by ResultPredicate and mapped by FileToUriMapper.
 */
package app.lens;

import com.belrorix.camerakit.internal.ByteStreamFunction;
import com.belrorix.camerakit.internal.FileToUriMapper;
import com.belrorix.camerakit.internal.ResultPredicate;
import com.belrorix.camerakit.internal.StreamWrapperFunction;

public final class ResultTransformer<Upstream, Downstream> implements
    StreamTransformer<CloseableSource, DefaultsHolder> {

    public final ComponentHolder owner;
    public final String name;
    public final String label;

    public ResultTransformer(ComponentHolder owner, String name, String label) {
        this.owner = owner;
        this.name = name;
        this.label = label;
    }

    @Override
    public final ObservableSource2<DefaultsHolder> transform(
        Observable2<CloseableSource> closeables
    ) {
        // An error anywhere up to the file-path step switches to the empty source from
        // ConstantCallable, so downstream sees completion; the filter and URI mapping come after
        // and are not covered.
        Observable2 results = closeables
            .observeOn(owner.appComponent.getScheduler())
            .map(new DelegatingMapper7(ByteStreamFunction.INSTANCE))
            .map(new DelegatingMapper7(StreamWrapperFunction.INSTANCE))
            .map(new ResultMapper(this))
            .flatMap(new FileDataMapper(this))
            .map(new FileToPathMapper(this))
            .onErrorResumeNext(new ConstantCallable(EmptyObservable3.EMPTY));
        return new FilteredObservable<>(results, new PredicateAdapter(ResultPredicate.INSTANCE))
            .map(new DelegatingMapper7(FileToUriMapper.INSTANCE));
    }
}
