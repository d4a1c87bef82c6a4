package app.lens;

public abstract class BaseLensState2 extends AbstractMarker {
}
