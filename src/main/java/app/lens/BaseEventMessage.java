package app.lens;

public abstract class BaseEventMessage extends AbstractStreamSource {
}
