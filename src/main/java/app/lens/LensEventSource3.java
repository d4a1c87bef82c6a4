package app.lens;

public interface LensEventSource3 extends LensRequestTransformer<AbstractLensBase3, AbstractRequest> {
}
