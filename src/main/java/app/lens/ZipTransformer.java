package app.lens;

public final class ZipTransformer<Upstream, Downstream> implements eb_2<StateStream, StateStream> {

    public final Companion owner;
    public final gm1 first;
    public final gm1 second;
    public final gm1 third;

    public ZipTransformer(Companion owner,
                          gm1 first,
                          gm1 second,
                          gm1 third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final k_2<StateStream> a(ty6<StateStream> upstream) {
        ol5.i(upstream, "upstream");
        return this.first.r(new UpstreamMapper<>(this, upstream));
    }
}
