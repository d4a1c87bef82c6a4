package app.lens;

public final class EmptyListener3 implements LensDataSource2 {
}
