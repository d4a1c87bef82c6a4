package app.lens;

import com.belrorix.camerakit.internal.is8;

import java.util.Collection;
import java.util.Set;

public final class ResourcePrefetchMapper<T, R> implements Mapper2 {
    public final LensFetcher2 contentUri;
    public final UriResultHolder resources;

    public ResourcePrefetchMapper(LensFetcher2 contentUri, UriResultHolder resources) {
        this.contentUri = contentUri;
        this.resources = resources;
    }

    @Override // app.lens.Mapper2
    public Object apply(Object o) {
        Collection old = (Set) o;
        ValueSource result;
        Preconditions6.checkNotNullParameter(old, "old");
        if (!old.isEmpty()) {
            result = ValueSource.just(old);
            Preconditions6.checkNotNullExpressionValue(result, "just(old)");
        } else {
            LensFetcher2 contentUri = this.contentUri;
            String expression;
            if (contentUri instanceof ContentUri) {
                ValueSource prepared = this.resources.lensCore.dependencies.coreResourceManager.prepareResource((ContentUri) contentUri);
                result = prepared.map(new FunctionMapper(com.belrorix.camerakit.internal.bw4.t));
                expression = "coreResourceManager.prep\u2026esource(uri).map(::setOf)";
            } else {
                result = ValueSource.just(is8.l);
                expression = "just(emptySet())";
            }
            Preconditions6.checkNotNullExpressionValue(result, expression);
        }
        return result;
    }
}
