package app.lens;

public interface ActionSource extends ValueCallback<Configuration2> {
}
