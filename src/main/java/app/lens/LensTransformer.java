package app.lens;

public interface LensTransformer extends Transform5<AbstractRequest2, ComponentBase2> {
}
