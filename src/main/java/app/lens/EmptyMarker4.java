package app.lens;

public interface EmptyMarker4 {

}
