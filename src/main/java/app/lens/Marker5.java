package app.lens;

public interface Marker5 {}
