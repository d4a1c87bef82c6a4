package app.lens;

public interface EventMarker4 {}
