package app.lens;

public abstract class ExtendedComponentBase4 extends ComponentBase4 {
}
