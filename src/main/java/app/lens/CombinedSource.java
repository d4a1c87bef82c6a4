package app.lens;

public final class CombinedSource<Upstream, Downstream> implements eb_2<StateStream, StateStream> {

    public final gm1 sourceOne;

    public final gm1 sourceTwo;

    public final gm1 sourceThree;

    public CombinedSource(gm1 sourceOne, gm1 sourceTwo, gm1 sourceThree) {
        this.sourceOne = sourceOne;
        this.sourceTwo = sourceTwo;
        this.sourceThree = sourceThree;
    }

    @Override
    public final k_2<StateStream> a(ty6<StateStream> upstream) {
        ol5.i(upstream, "upstream");
        u75 singles = u75.a;
        gm1 first = this.sourceOne;
        gm1 second = this.sourceTwo;
        gm1 third = this.sourceThree;
        singles.getClass();
        ol5.j(first, "");
        ol5.j(second, "");
        ol5.j(third, "");
        gm1 zipped = gm1.g(first, second, third, pv4.a);
        ol5.e(zipped, "Single.zip(s1, s2, s3, F\u2026t3 -> Triple(t1,t2,t3) })");
        ZipResultMapper mapperVar = new ZipResultMapper<>(upstream);
        return new aq0<>(zipped, mapperVar);
    }
}
