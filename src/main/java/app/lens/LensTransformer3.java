package app.lens;

public interface LensTransformer3 extends Transformer<LensInput, LensOutput> {
}
