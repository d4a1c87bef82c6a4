package app.lens;

public abstract class BaseSignal {
}
