package app.lens;

public interface UpstreamTransformer2<Upstream, Downstream> {
    Subscribable<Downstream> transform(FloatValue<Upstream> observable);
}
