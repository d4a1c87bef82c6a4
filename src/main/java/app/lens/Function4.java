package app.lens;

public interface Function4<P1, P2, P3, P4, R> extends TypedResult<R>
{
    R invoke(final P1 p1, final P2 p2, final P3 p3, final P4 p4);
}
