/*
 * Adapts a LazyValue to InstanceProvider by forwarding each get call to the source's getValue.
 */
package app.lens;

public final class SupplierAdapter implements InstanceProvider {
    public final LazyValue source;

    public SupplierAdapter(LazyValue source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.getValue();
    }
}
