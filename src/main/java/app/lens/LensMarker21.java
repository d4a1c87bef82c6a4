package app.lens;

public interface LensMarker21 {

}
