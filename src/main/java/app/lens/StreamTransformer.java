package app.lens;

public interface StreamTransformer<Upstream, Downstream> {
    k_2<Downstream> transform(ty6<Upstream> upstream);
}
