package app.lens;

public abstract class BaseAction3 extends LensEvent {
}
