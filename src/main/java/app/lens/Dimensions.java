package app.lens;

public interface Dimensions {
    int getDepth();

    int getHeight();

    int getWidth();

    void recycle();
}
