package app.lens;

public interface SessionMarker2 {}
