/*
 * Maps each CameraSizeProperties value to the observable returned by Observable2.defer, which is
 * given a CameraSizeSource holding this mapper and the properties.
 */
package app.lens;

public final class CameraSizeMapper<T, R> implements app.lens.Mapper2 {

    public final com.belrorix.camerakit.q_2.a_2 sizeFactory;

    public CameraSizeMapper(com.belrorix.camerakit.q_2.a_2 sizeFactory) {
        this.sizeFactory = sizeFactory;
    }

    @Override
    public Object apply(Object o) {
        // An input of any other type fails with a ClassCastException before the null check runs.
        CameraSizeProperties cameraSizeProperties = (CameraSizeProperties) o;
        Preconditions6.checkNotNull(cameraSizeProperties, "cameraSizeProperties");
        return Observable2.defer(new CameraSizeSource<>(this, cameraSizeProperties));
    }
}
