package app.lens;

public interface SingleStreamTransform<T> extends SingleTransformer<T, T>, UpstreamTransformer2<T, T>
{
}
