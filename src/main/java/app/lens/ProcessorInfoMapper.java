/*
 * Shared mapper that turns each LensCore into the info from its processor, and rejects a null core
 * first.
 */
package app.lens;

public final class ProcessorInfoMapper<T, R> implements Mapper {
    public static final ProcessorInfoMapper INSTANCE = new ProcessorInfoMapper<>();

    @Override
    public Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Preconditions6.checkParameterNotNull(lensCore, "it");
        return lensCore.processor().info();
    }
}
