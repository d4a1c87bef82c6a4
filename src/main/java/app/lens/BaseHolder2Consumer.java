package app.lens;

public interface BaseHolder2Consumer extends mn4<AbstractBaseHolder2> {}
