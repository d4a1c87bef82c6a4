package app.lens;

public abstract class AbstractMarker4Base extends AbstractMarker4 {
}
