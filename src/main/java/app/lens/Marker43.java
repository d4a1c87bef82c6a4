package app.lens;

public interface Marker43 {
}
