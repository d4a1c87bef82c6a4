package app.lens;

public interface RequestHandler extends Processor<HandlerRequest, ProviderBase2> {
}
