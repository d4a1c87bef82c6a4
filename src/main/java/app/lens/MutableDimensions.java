package app.lens;

public final class MutableDimensions implements Dimensions {
    public int height;
    public int width;
    public int depth;

    @Override // app.lens.Dimensions
    public int getDepth() {
        return this.depth;
    }

    @Override // app.lens.Dimensions
    public int getHeight() {
        return this.height;
    }

    @Override // app.lens.Dimensions
    public int getWidth() {
        return this.width;
    }

    @Override // app.lens.Dimensions
    public void recycle() {
        DimensionsPool.INSTANCE.release(this);
    }
}
