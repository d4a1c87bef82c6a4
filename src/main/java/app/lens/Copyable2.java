package app.lens;

public interface Copyable2 extends Cloneable {}
