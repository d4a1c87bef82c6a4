/*
 * Maps a camerakit d_2 value to a stream that Sources.create builds from an sd0. The sd0 holds
 * this mapper and that value, so the factory field is reachable through the mapper it receives.
 */
package app.lens;

public final class ProcessorStreamMapper<T, R> implements Function {

    public final com.belrorix.camerakit.d_2.a_2 factory;

    @Override
    public Object apply(Object o) {
        com.belrorix.camerakit.d_2 processor = (com.belrorix.camerakit.d_2) o;
        Preconditions.checkParameterIsNotNull(processor, "processor");
        return Sources.create(new com.belrorix.camerakit.internal.sd0(this, processor));
    }

    public ProcessorStreamMapper(com.belrorix.camerakit.d_2.a_2 factory) {
        this.factory = factory;
    }
}
