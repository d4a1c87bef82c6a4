package app.lens;

public interface Marker38 {}
