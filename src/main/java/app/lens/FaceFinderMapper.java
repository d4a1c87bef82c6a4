package app.lens;

public final class FaceFinderMapper<T, R> implements xn5 {
    public final StreamTransformer3 finder;
    public final ty6 source;

    @Override
    public Object a(Object o) {
        LensDataSource2 faceFinder = (LensDataSource2) o;
        ol5.i(faceFinder, "faceFinder");
        return source
                .D(new CameraRollFaceMapper<>(this, faceFinder));
    }


    public FaceFinderMapper(StreamTransformer3 finder, ty6 source) {
        this.finder = finder;
        this.source = source;
    }

}
