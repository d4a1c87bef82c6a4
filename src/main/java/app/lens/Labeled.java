package app.lens;

public interface Labeled {}
