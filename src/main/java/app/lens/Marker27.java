package app.lens;

public interface Marker27 {}
