package app.lens;

public final class IdentityTransformer<Upstream, Downstream> implements uy4 {

    public static final IdentityTransformer INSTANCE = new IdentityTransformer<>();

    @Override
    public final ce6 b(fm3 upstream) {
        ol5.i(upstream, "upstream");
        return upstream;
    }
}
