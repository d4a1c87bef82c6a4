/*
 * Shared singleton transformer that returns its upstream unchanged, for callers that need a
 * transformer but no change.
 */
package app.lens;

public final class IdentityTransformer2<Upstream, Downstream> implements ta3 {

    public static final IdentityTransformer2 INSTANCE = new IdentityTransformer2<>();


    @Override
    public final xy2 a(gm1 upstream) {
        ol5.i(upstream, "upstream");
        return upstream;
    }

}
