package app.lens;

public interface LensEventSource5 extends EventProvider {
}
