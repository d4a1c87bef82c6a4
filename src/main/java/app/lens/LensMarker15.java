package app.lens;

public interface LensMarker15 {

}
