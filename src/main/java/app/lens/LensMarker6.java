package app.lens;

public interface LensMarker6 {

}
