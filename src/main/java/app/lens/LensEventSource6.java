package app.lens;

public interface LensEventSource6 extends ComponentProcessor<BaseComponent, DefaultBase3> {
}
