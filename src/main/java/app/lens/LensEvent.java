package app.lens;

public abstract class LensEvent extends BaseEvent {
}
