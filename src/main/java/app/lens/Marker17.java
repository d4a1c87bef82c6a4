package app.lens;

public interface Marker17 {
}
