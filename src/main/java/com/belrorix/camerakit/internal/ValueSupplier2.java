package com.belrorix.camerakit.internal;

/**
 * Function reference bound to a value provider; get returns whatever the provider's get returns at
 * call time.
 */
public final class ValueSupplier2 extends FunctionReferenceBase implements app.lens.Supplier {
    @Override
    public Object get() {
        app.lens.ValueProvider4 receiverProvider =
                (app.lens.ValueProvider4)this.receiver;
        return receiverProvider.get();
    }

    public ValueSupplier2(app.lens.ValueProvider4 valueProvider4) {
        // Arity 0, the provider receiver, owner class and JVM signature describe the referenced
        // get method.
        super(
                0,
                valueProvider4,
                app.lens.ValueProvider4.class,
                "get",
                "get()Ljava/lang/Object;",
                0
        );
    }
}
