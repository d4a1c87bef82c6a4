package app.lens;

public interface MediaSourceMarker extends ny6 {
}
