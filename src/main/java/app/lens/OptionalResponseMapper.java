/*
 * Turns an optional response into an observable: a non-null resource provider becomes a
 * single-item observable of it, and null becomes the shared empty observable, so nothing is
 * emitted.
 */
package app.lens;

import com.belrorix.camerakit.internal.il;

public final class OptionalResponseMapper<T, R> implements Function {

    public static final OptionalResponseMapper INSTANCE = new OptionalResponseMapper<>();

    @Override
    public Object apply(Object obj) {
        il optional = (il) obj;
        Preconditions6.checkNotNullParameter(optional, "optionalResponse");
        ResourceProviderBase resourceProviderBase = (ResourceProviderBase) optional.c();
        return resourceProviderBase != null ? SourceObservable5.just(resourceProviderBase) : EmptyObservable2.INSTANCE;
    }
}
