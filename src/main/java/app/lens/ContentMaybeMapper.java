package app.lens;

import com.belrorix.camerakit.internal.ContentOrigin;

public final class ContentMaybeMapper<T, R> implements ValueMapper {
    public final HttpResourceLoader lensRepository;
    public final Resolvable contentSource;

    public ContentMaybeMapper(HttpResourceLoader lensRepository, Resolvable contentSource) {
        this.lensRepository = lensRepository;
        this.contentSource = contentSource;
    }

    @Override
    public Object apply(Object obj) {
        ContentDescriptor content = (ContentDescriptor) obj;
        Preconditions6.checkNotNullParameter(content, "content");
        SourceObservable5 maybe = SourceObservable5.fromCallable(new HashFileCallable<>(this, content));
        Preconditions6.checkNotNullValue(maybe, "Maybe\n                .f…      }\n                }");
        String id = this.contentSource.id;
        ContentOrigin origin = ContentOrigin.LOOKSERY;
        return maybe.observeOn(this.lensRepository.qualifiedSchedulers.provideCompute());
    }
}
