package app.lens;

public interface DoubleList extends RandomAccessList<Double> {}
