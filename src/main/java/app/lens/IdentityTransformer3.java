/*
 * Transformer that returns the upstream unchanged, shared as one INSTANCE.
 */
package app.lens;

public final class IdentityTransformer3 implements UpstreamTransformer<Object, Object> {

    public static final IdentityTransformer3 INSTANCE = new IdentityTransformer3();

    @Override
    public StreamSource transform(BaseObservable inbound) {
        // A null upstream fails the check with the name "upstream".
        Preconditions6.checkNotNullParameter(inbound, "upstream");
        return inbound;
    }
}
