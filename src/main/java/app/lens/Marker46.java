package app.lens;

public interface Marker46 {
}
