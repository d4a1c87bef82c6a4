package app.lens;

public interface LensEventMarker3 extends LensEventBase {

}
