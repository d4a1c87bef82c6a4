package app.lens;

public abstract class BaseEvent {
}
