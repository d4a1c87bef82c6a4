package app.lens;

public abstract class AbstractMarker {


}
