/*
 * Reacts to an optional active flag from il and drives the lens processor. When the flag is false,
 * the processor's finish() result is wrapped with ty6.k0. When it is true, the processor is
 * subscribed with every n65 value. When there is no flag, or it is true, z20.a is returned.
 */
package app.lens;

public final class ActiveStateMapper<T, R> implements xn5 {

    public final LensCore lensCore;


    @Override
    public Object a(Object input) {
        com.belrorix.camerakit.internal.il active = (com.belrorix.camerakit.internal.il) input;
        ol5.i(active, "active");
        // An il with no value takes the same z20.a result as the true case, without touching the
        // processor.
        if (active.b()) {
            Object value = active.a();
            ol5.g(value, "active.get()");
            boolean isActive = (Boolean) value;
            if (!isActive) {
                return ty6.k0(this.lensCore.getProcessor().finish());
            } else {
                SubscribeHelper.subscribeWithDefaults(this.lensCore.getProcessor(), i85.g(com.belrorix.camerakit.internal.n65.values()), null, 2, null);
                return z20.a;
            }
        } else {
            return z20.a;
        }
    }

    public ActiveStateMapper(LensCore lensCore) {
        this.lensCore = lensCore;
    }

}
